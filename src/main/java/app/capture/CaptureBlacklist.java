/*
 * Builds a list of device strings from a semicolon-separated private preference entry and then
 * appends one fixed model name.
 */
package app.capture;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class CaptureBlacklist {
    public ArrayList<String> blacklist = new ArrayList<String>();

    public CaptureBlacklist(Context context){
        try{
            SharedPreferences sp = context.getSharedPreferences("com.dian.diabetes", Context.MODE_PRIVATE);
            String[] items = sp.getString("blacklist","").split(";");

            for(int i = 0;i<items.length;i++){
                blacklist.add(items[i]);
            }
        }catch (Exception e){

        }

        blacklist.add("vivo X5Pro D");
    }
}
