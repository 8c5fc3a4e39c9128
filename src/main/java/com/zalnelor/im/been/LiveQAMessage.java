/*
 * Builds a live quiz message from JSON. After the chat-room superclass parses the common fields,
 * the constructor re-reads the string and copies the question data from "extra". This includes two
 * lists of the nested Option type, built from "options" and "answer_stats". Scalar fields are set
 * only when their key is present. getDuration substitutes a default when no positive duration
 * arrived, and answerCount is never read from JSON, only set through its setter.
 */
package com.zalnelor.im.been;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveQAMessage extends ChatRoomMessageBeen {

    public String roundId;
    public int order;
    public String title;

    /**
     * Null, not empty, when "options" is absent, not an array or has no entries, because the list
     * is allocated only on the first loop pass.
     */
    public List<Option> options;

    public String questionId;
    public String answer;
    public String amount;
    public int duration;
    /**
     * Filled from "answer_stats", whose entries also carry a per-option count in "personNum". It
     * is null under the same conditions as options.
     */
    public List<Option> answerOptions;
    public String answerCount;

    public LiveQAMessage(){}

    public List<Option> getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(List<Option> answerOptions) {
        this.answerOptions = answerOptions;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Falls back to 10 whenever the stored value is zero or negative, which covers a missing
     * "duration" key. For example, 0 gives 10, -3 gives 10 and 25 gives 25.
     */
    public int getDuration() {
        return duration<=0?10:duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Any exception is printed and stops parsing at that point, so a failure partway keeps the
     * fields already set.
     */
    public LiveQAMessage(String jsonStr){
        super(jsonStr);
        try{
            JSONObject jsonObject=new JSONObject(jsonStr);

            if(jsonObject.has("extra")){
                JSONObject extraObject=jsonObject.optJSONObject("extra");
                if(extraObject.has("roundid")){
                    this.roundId = extraObject.optString("roundid", "");
                }
                if(extraObject.has("order")){
                    this.order = extraObject.optInt("order", 0);
                }
                if(extraObject.has("title")){
                    this.title = extraObject.optString("title", "");
                }
                if(extraObject.has("questionid")){
                    this.questionId = extraObject.optString("questionid", "");
                }
                if(extraObject.has("answer")){
                    this.answer = extraObject.optString("answer", "");
                }
                if(extraObject.has("amount")){
                    this.amount = extraObject.optString("amount", "");
                }
                if(extraObject.has("duration")){
                    this.duration = extraObject.optInt("duration", 0);
                }
                if (extraObject.has("options")) {
                    JSONArray optionsArray = extraObject.optJSONArray("options");
                    if (optionsArray != null && optionsArray.length() > 0) {
                        for (int i = 0; i < optionsArray.length(); i++) {
                            if (i == 0) {
                                options = new ArrayList<Option>(optionsArray.length());
                            }
                            // getJSONObject throws when an entry is not an object. That exception
                            // ends the whole constructor body through the outer catch, leaving
                            // options with only the earlier entries and answerOptions unset.
                            JSONObject optionObject=optionsArray.getJSONObject(i);
                            Option option = new Option();
                            option.setNumber(optionObject.optString("number", ""));
                            option.setDescription(optionObject.optString("description", ""));
                            options.add(option);
                        }
                    }
                }
                if (extraObject.has("answer_stats")) {
                    JSONArray optionsArray = extraObject.optJSONArray("answer_stats");
                    if (optionsArray != null && optionsArray.length() > 0) {
                        for (int i = 0; i < optionsArray.length(); i++) {
                            if (i == 0) {
                                answerOptions = new ArrayList<Option>(optionsArray.length());
                            }
                            JSONObject optionObject=optionsArray.getJSONObject(i);
                            Option option = new Option();
                            option.setNumber(optionObject.optString("number", ""));
                            try {
                                // optInt yields 0 for a missing or non-numeric "personNum".
                                option.setAnswerCount(optionObject.optInt("personNum", 0));
                            }catch (Exception e){}
                            option.setDescription(optionObject.optString("description", ""));
                            answerOptions.add(option);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * One answer choice. number and description default to "" when the entry lacks them.
     * answerCount is set only for entries from answer_stats and stays 0 for plain options.
     */
    public static class Option {

        public String number;
        public String description;
        public int answerCount;

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

}
