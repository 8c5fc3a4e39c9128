/*
 * Records one answer in a question round: ids, the answer text, its order, and the correctness and
 * revival flags. getTotal falls back to a fixed count when total is 0.
 */
package com.torlavex.tv.data;

public class LiveQAAnswerEntity {
    /**
     * Starts at 2, so an answer counts as wrong until it is set to 1.
     */
    public int is_correct = 2;//	是否回答正确 1:正确 2:错误
    public int order;//	顺序
    public String questionid;//	问题ID
    public String roundid;//	轮次ID
    public String answer;//	答案
    public int total;//当前题目数
    public int use_rivival = 0;//是否使用复活卡 1使用

    public static final int TOTAL_COUNT = 12; //题目总数

    public String getAnswer() {
        return answer;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public int getOrder() {
        return order;
    }

    public String getQuestionid() {
        return questionid;
    }

    public String getRoundid() {
        return roundid;
    }

    public int getTotal() {
        // A total of 0 reads as TOTAL_COUNT, so an unset total or setTotal(0) returns 12 while 8
        // returns 8; negative values pass through unchanged.
        return total == 0 ? TOTAL_COUNT : total;
    }

    public int getUse_rivival() {
        return use_rivival;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public void setRoundid(String roundid) {
        this.roundid = roundid;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUse_rivival(int use_rivival) {
        this.use_rivival = use_rivival;
    }
}
