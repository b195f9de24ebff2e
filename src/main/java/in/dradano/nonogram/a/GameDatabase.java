/*
 * Stores players and their per-level play results in a SQLite database that SQLiteAssetHelper
 * opens from a bundled asset. user_master holds players, level_master holds one running-totals row
 * per user and level, and level_master_link holds one row per play, tied to its level_master row
 * through LID. The stats and cleanup methods first look up a user's level_master IDs and then
 * query or delete link rows by those IDs. saveLevelResult keeps both tables in step, updating the
 * totals row and writing the play row in one call.
 */
package in.dradano.nonogram.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameDatabase extends SQLiteAssetHelper {

    /**
     * Holds whichever handle the latest method opened; most methods close it before returning.
     */
    private SQLiteDatabase db;

    public GameDatabase(Context context) {
        // The database is named Nonogram at version 1; the helper copies the bundled asset
        // database on first open.
        super(context, "Nonogram", null, 1);
    }

    /**
     * Returns the ID of the user with this exact name. It returns an empty string when no row
     * matches or the query throws. With several matching rows the loop keeps the last row's ID.
     */
    public String getUserId(String name) {
        String userId = "";
        try {

            db = this.getReadableDatabase();
            String query = "SELECT ID FROM user_master WHERE name = ?;";
            Log.e("Sql",query);
            // The name is bound as a parameter rather than concatenated into the SQL.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});

            if (cursor != null) {

                if (cursor.moveToFirst()) {


                    do {

                        userId = cursor.getString(cursor.getColumnIndex("ID"));

                    }while (cursor.moveToNext());

                }
                cursor.close();
            }

            db.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }

    /**
     * Inserts a user only when no row already has that name, and returns true only when that
     * insert ran. An existing name yields false without touching the table, and any exception is
     * logged and also yields false.
     */
    public boolean addUser(String name,String playerLevel,String createdOn,String status){
            boolean result = false;
        try {


            db = this.getReadableDatabase();

            String query = "SELECT name FROM user_master WHERE name = ?;";
            Log.e("Sql",query);
            Cursor c = db.rawQuery(query, new String[]{String.valueOf(name)});

            Log.e("CursorCount",String.valueOf(c.getCount()));

            if(c != null && c.getCount() > 0){
                result = false;
            }
            else{
                Log.e("Cursor","Null");

            // A writable handle replaces the readable one used for the existence check.
            db = this.getWritableDatabase();
                String insertQuery = "INSERT OR REPLACE INTO user_master(" +
                    "name,player_level,created_on,status) VALUES(?,?,?,?)";
            db.execSQL(insertQuery, new Object[]{String.valueOf(name), String.valueOf(playerLevel),
                    String.valueOf(createdOn), String.valueOf(status)});

            db.close();
                result = true;
            }
            c.close();
            db.close();


        } catch (Exception e) {

            Log.e("DatabaseHelper", "Address Master Catch: " + e.getMessage());
        }
        return result;
    }

    /**
     * Builds one map per user_master row with keys name and userid; an empty table yields an empty
     * list.
     */
    public ArrayList<HashMap<String, String>> getAllUsers(){
        ArrayList<HashMap<String, String>> users = new ArrayList<HashMap<String, String>>();
        try {


            db = this.getReadableDatabase();

            String tableName = "user_master";
            String query = "SELECT * FROM "+tableName ;
            Cursor c = db.rawQuery(query, null);

            if(c != null && c.moveToFirst()){

                do{
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("name",c.getString(c.getColumnIndex("name")));
                    item.put("userid",c.getString(c.getColumnIndex("ID")));


                    users.add(item);
                }while (c.moveToNext());
            }

            c.close();
            db.close();

        }catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * Gives one stats map for each of levels 1 to 3 of the user, in level order. lastIds starts at
     * 0, so a level with no level_master row keeps ID 0 and its link query below looks for LID =
     * 0.
     */
    public List<HashMap<Integer,Integer>>  getLevelStats(long userId){

        db = this.getReadableDatabase();
        int lastIds[] = new int[3];



            for(int i = 1; i <= 3; i++){
                Cursor c = db.query("level_master",new String[]{"ID"},"user_id="+userId+" AND level_id="+i,null,null,null,null);
               if(c != null && c.getCount() > 0){
                    c.moveToFirst();
                    lastIds[i-1] = c.getInt(c.getColumnIndex("ID"));
                }
                if(c != null){
                    c.close();
                }
            }

        List<HashMap<Integer,Integer>> result = new ArrayList<>();

        String[] columns = {"timetaken","accuracy","starsearned"};

            // Sums every play row of each level_master ID found above.
            for(int i = 0; i < lastIds.length; i++){
                HashMap<Integer,Integer> levelStats = new HashMap<>();
                Cursor c = db.query("level_master_link",columns,"LID="+lastIds[i],null,null,null,null);
                if(c != null && c.getCount() > 0){
                    c.moveToFirst();
                    long total_timetaken = 0L;
                    int total_accuracy = 0;
                    int total_starsearned = 0;
                    do{
                        // Time is stored as text and parsed as a long, so a non-numeric value
                        // throws out of this method.
                        total_timetaken += Long.parseLong(c.getString(c.getColumnIndex("timetaken")));
                        total_accuracy += c.getInt(c.getColumnIndex("accuracy"));
                        total_starsearned += c.getInt(c.getColumnIndex("starsearned"));

                    }while(c.moveToNext());

                    // Keys are 1 play count, 2 summed time cast to int, 3 summed accuracy, 4
                    // summed stars, 5 level_master ID; for example, two plays taking 30 and 45
                    // give {1:2, 2:75, ...}.
                    levelStats.put(1,c.getCount());
                    levelStats.put(2, (int) total_timetaken);
                    levelStats.put(3, total_accuracy);
                    levelStats.put(4, total_starsearned);
                    levelStats.put(5,lastIds[i]);
                    result.add(levelStats);
                    }
                else{
                    // A level with no plays gets -1 for every stat, so callers can tell it apart
                    // from real zeros, while key 5 still carries its ID.
                    levelStats.put(1,-1);
                    levelStats.put(2, -1);
                    levelStats.put(3, -1);
                    levelStats.put(4, -1);
                    levelStats.put(5,lastIds[i]);
                    result.add(levelStats);
                }

                if(c != null){
                    c.close();
                    }
                }


        db.close();
        return result;
    }

    /**
     * Sums the stars over levels 1 to 4 of the user, using the same two-pass lookup as
     * getLevelStats.
     */
    public int getTotalStars(long user_id){
        db = this.getReadableDatabase();
        int lastIds[] = new int[4];
        Cursor c = null;

        for(int i = 0; i < lastIds.length; i++){
           c = db.query("level_master",new String[]{"ID"},"user_id = "+user_id+" and level_id = "+ (i + 1),null, null,null,null);
           if(c != null && c.getCount() > 0){
            c.moveToFirst();
            lastIds[i] = c.getInt(c.getColumnIndex("ID"));
            }
           if(c != null)
            c.close();
        }

        int noOfStars = 0;
       for(int lastId : lastIds){
           // SUM without GROUP BY returns a single row even when no link rows match.
           c  = db.query("level_master_link",new String[]{"SUM(starsearned) as starsearned"},"LID = " + lastId,null,null,null,null);
           if(c != null && c.getCount() > 0){
            c.moveToFirst();
            noOfStars += c.getInt(c.getColumnIndex("starsearned"));
            }
           if(c != null)
            c.close();
        }
        if(c != null)
         c.close();
        db.close();
        return noOfStars;
    }

    /**
     * Returns one row per calendar day of plays for the level_master row whose ID equals the
     * argument, newest day first. It returns null when there are none. ID is aliased to _id, the
     * column name Android's CursorAdapter requires.
     */
    public Cursor getPlayHistory(int levelId){
        db = this.getReadableDatabase();
        String columns[] = new String[]{"ID AS _id","COUNT(ID) AS plays","played_on","SUM(timetaken) AS total_time_taken","SUM(accuracy) AS total_accuracy","SUM(starsearned) AS total_stars"};
        // GROUP BY and ORDER BY are appended to the selection text because the group and order
        // arguments of query are passed as null.
        String selection = "LID="+levelId+" GROUP BY DATE(played_on) ORDER BY DATE(played_on) DESC";
        Cursor c = db.query("level_master_link",columns,selection,null,null,null,null);
        if(c != null && c.getCount() > 0){
            db.close();
            return c;
        }
        else{
            if(c != null){
                c.close();
            }
            db.close();
            return null;
        }
    }

    /**
     * Returns true when at least one user_master row with this name was removed.
     */
    public boolean deleteUser(String name) {
        boolean result = false;
        try {
            db = this.getWritableDatabase();
            int status = db.delete("user_master",
                    "name = ?", new String[]{String.valueOf(name)});
            if (status > 0)
                result = true;
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same lookup as getTotalStars, but keeps each level's star sum apart: index 0 holds level 1
     * through index 3 for level 4. A level without plays stays 0.
     */
    public int[] getStarsPerLevel(long user_id){
        db = this.getReadableDatabase();
        int lastIds[] = new int[4];
        Cursor c = null;

        for(int i = 0; i < lastIds.length; i++){
            c = db.query("level_master",new String[]{"ID"},"user_id = "+user_id+" and level_id = "+ (i + 1),null, null,null,null);
            if(c != null && c.getCount() > 0){
                c.moveToFirst();
                lastIds[i] = c.getInt(c.getColumnIndex("ID"));
            }
            if(c != null)
                c.close();
        }

        int starCount[] = new int[4];
        for(int i = 0; i < lastIds.length; i ++){
            c  = db.query("level_master_link",new String[]{"SUM(starsearned) as starsearned"},"LID = " + lastIds[i],null,null,null,null);
            if(c != null && c.getCount() > 0){
                c.moveToFirst();
                starCount[i] = c.getInt(c.getColumnIndex("starsearned"));

            }
            if(c != null)
                c.close();
        }
        if(c != null)
            c.close();
        db.close();
        return starCount;
    }

    /**
     * Removes a user's progress. It collects the IDs of the level 1 to 3 rows, deletes their play
     * rows, then deletes the user's level_master rows. The return value is the number of
     * level_master rows deleted.
     */
    public int deleteUserLevels(long user_id) {
        db = this.getWritableDatabase();
        int result = 0;
        int lastIds[] = new int[3];
        Cursor c = db.query("level_master",new String[]{"ID"},"user_id ="+user_id+" AND (level_id =1 OR level_id =2 OR level_id =3)",null,null,null,null);
        if(c != null && c.getCount() > 0){
            c.moveToFirst();
            for(int i = 0; i <c.getCount(); i++){
                lastIds[i] = c.getInt(c.getColumnIndex("ID"));
                c.moveToNext();
            }
        }
        if(c != null)
            c.close();
        // IDs not filled by the query stay 0, so the clause then also matches LID = 0.
        db.delete("level_master_link","LID ="+lastIds[0]+" OR LID ="+lastIds[1]+" OR LID ="+lastIds[2],null);

        // This delete covers every level_master row of the user, not only levels 1 to 3.
        result = db.delete("level_master",
                    "user_id="+user_id, null) ;

            db.close();
        return result;
    }

    /**
     * Deletes play rows dated before numDays days ago for each level_master row of the user. For
     * example, numDays 7 compares played_on against DATE('now', '-7 days'). The method returns
     * true whenever no exception is thrown.
     */
    public boolean deleteOldPlays(long user_id,int numDays) {
        int lastIds[] = new int[3];
        boolean result = false;
        db = this.getWritableDatabase();

       Cursor c = db.query("level_master",new String[]{"ID"},"user_id = "+user_id,null,null,null,null);
        if(c != null && c.getCount() > 0){
            c.moveToFirst();
            for(int i = 0; i <c.getCount(); i++){
                lastIds[i] = c.getInt(c.getColumnIndex("ID"));
                c.moveToNext();
            }
        }

        if(c != null)
            c.close();


            String deleteDays = "DATE('now', '-"+numDays+" days')";

            for(int lastId: lastIds){
                // played_on is compared to a YYYY-MM-DD string as text, so it orders correctly
                // only for dates stored in that form.
                db.delete("level_master_link","played_on  < "+deleteDays + " AND LID = "+lastId, null);
            }

        db.close();
            result = true;

        return result;

    }

    /**
     * Records one play and folds it into the level's running totals. A link ID of -1 inserts a new
     * play and raises the play count. Any other value overwrites that play row instead. For
     * example, a total time of 100 with an old play of 40 replaced by 30 becomes 100 - 40 + 30 =
     * 90.
     */
    public long saveLevelResult(int levelid,int userId, long level_master_link_id,long timetaken, int starsearned, int accuracy, String playedon){
        int totalTimeTaken = 0;
        float totalAccuracy = 0;
        int totalStars = 0;
        int lastId = 0;
        db = this.getWritableDatabase();
        // An empty column list makes the query select every column.
        Cursor c = db.query("level_master",new String[]{},"level_id = "+levelid+" and user_id = " + userId,null,null,null,null);
        int levelMasterTotalPlayedCount = 0;
        if(c != null && c.getCount() > 0){
            c.moveToFirst();
            levelMasterTotalPlayedCount = c.getInt(c.getColumnIndex("total_played_count"));
            totalTimeTaken = Integer.parseInt(c.getString(c.getColumnIndex("total_timetaken")));
            totalAccuracy = c.getInt(c.getColumnIndex("total_accuracy"));
            totalStars = c.getInt(c.getColumnIndex("total_stars_earned"));
            lastId = c.getInt(c.getColumnIndex("ID"));

        }
        if(c != null)
            c.close();
        // An update replaces an earlier play, so its old values leave the totals first.
        if (level_master_link_id != -1) {
            c = db.query("level_master_link", null, "ID = ?", new String[]{String.valueOf(level_master_link_id)}, null, null, null);
            if (c.moveToFirst()) {
                totalTimeTaken -= c.getInt(c.getColumnIndex("timetaken"));
                totalAccuracy -= c.getInt(c.getColumnIndex("accuracy"));
                totalStars -= c.getInt(c.getColumnIndex("starsearned"));
            }
            c.close();
        }
        ContentValues contentValues = new ContentValues();
        // A play count of 0 means no totals row exists yet, so the key columns are added for the
        // insert below.
        if (levelMasterTotalPlayedCount == 0) {
            contentValues.put("level_id", levelid);
            contentValues.put("user_id", userId);
        }
        // Only a new play raises the play count; an update of an existing play leaves it
        // unchanged.
        if (level_master_link_id == -1) {
            contentValues.put("total_played_count", levelMasterTotalPlayedCount + 1);
        }
        contentValues.put("total_timetaken", totalTimeTaken + timetaken);
        contentValues.put("total_accuracy", totalAccuracy + accuracy);
        contentValues.put("total_stars_earned", totalStars + starsearned);
        contentValues.put("played_on", playedon);
        contentValues.put("status", "Y");
        // The inserted row's ID becomes the LID that ties the play row to its totals row.
        if(levelMasterTotalPlayedCount == 0)
             lastId = (int) db.insert("level_master",null,contentValues);
        else
            db.update("level_master",contentValues,"user_id = "+userId+" and level_id = " + levelid,null);

        contentValues.clear();

        contentValues.put("LID",lastId);
        contentValues.put("level_id", levelid);
        contentValues.put("timetaken", timetaken);
        contentValues.put("accuracy",accuracy);
        contentValues.put("starsearned",starsearned);
        contentValues.put("played_on", playedon);
        contentValues.put("status", "Y");
        // Returns the new row ID after an insert, or the number of rows changed after an update.
        long result = level_master_link_id == -1 ? db.insert("level_master_link",null,contentValues):db.update("level_master_link",contentValues,"ID = "+level_master_link_id,null);

        return result;
    }
}
