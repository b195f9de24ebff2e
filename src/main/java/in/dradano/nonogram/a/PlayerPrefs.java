/*
 * Keeps the current player's name and ID, a first-loading flag and a level string in a private
 * SharedPreferences file named FirstReading. Each setter writes one key through the editor made in
 * the constructor and commits it at once, so a value is saved before the setter returns.
 */
package in.dradano.nonogram.a;

import android.content.Context;
import android.content.SharedPreferences;

public class PlayerPrefs {
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public PlayerPrefs(Context context){
        this.context = context;
        prefs = this.context.getSharedPreferences("FirstReading", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setPlayerName(String name){
        editor.putString("player_name",name);
        editor.commit();
    }

    public String getPlayerName(){
        // Null until setPlayerName has run.
        return prefs.getString("player_name",null);
    }

    public void setPlayerId(String id){
        editor.putString("player_id",id);
        editor.commit();
    }

    public String getPlayerId(){
        // Null until setPlayerId has run.
        return prefs.getString("player_id",null);
    }

    public void setFirstLoading(boolean status){
        editor.putBoolean("first_loading",status);
        editor.commit();
    }

    public boolean isFirstLoading(){
        // False until setFirstLoading has stored a value.
        return prefs.getBoolean("first_loading",false);
    }

    public void setLevel(String name){
        editor.putString("level",name);
        editor.commit();
    }
}
