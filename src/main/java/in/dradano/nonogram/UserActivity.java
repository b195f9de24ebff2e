/*
 * Lets the user pick, add or remove one of up to four locally stored players. The player list
 * comes from GameDatabase as maps with "userid" and "name" keys and is copied into four fixed
 * slots, each with an add-mode row and a remove-mode row. Tapping an add-mode row stores that
 * player's name and id in PlayerPrefs and opens HomeActivity. Remove mode swaps the rows for ones
 * with delete icons, and each confirmed deletion redraws the slots. Deleting the last player sends
 * the user to PlayerCreationActivity in a fresh task.
 */
package in.dradano.nonogram;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.dradano.nonogram.a.GameDatabase;
import in.dradano.nonogram.a.PlayerPrefs;

import java.util.ArrayList;
import java.util.HashMap;

public class UserActivity extends AppCompatActivity {

    /**
     * Add-mode slots. refreshUserViews sets each slot's tag to the database id of the player shown
     * in it.
     */
    @BindView(R.id.user_1_add)RelativeLayout user_1_add;
    @BindView(R.id.user_2_add)RelativeLayout user_2_add;
    @BindView(R.id.user_3_add)RelativeLayout user_3_add;
    @BindView(R.id.user_4_add)RelativeLayout user_4_add;

    @BindView(R.id.user_name_1_add)TextView user_name_1_add;
    @BindView(R.id.user_name_2_add)TextView user_name_2_add;
    @BindView(R.id.user_name_3_add)TextView user_name_3_add;
    @BindView(R.id.user_name_4_add)TextView user_name_4_add;

    /**
     * Remove-mode slots, each shown in place of the add-mode slot with the same number.
     */
    @BindView(R.id.user_1_remove)RelativeLayout user_1_remove;
    @BindView(R.id.user_2_remove)RelativeLayout user_2_remove;
    @BindView(R.id.user_3_remove)RelativeLayout user_3_remove;
    @BindView(R.id.user_4_remove)RelativeLayout user_4_remove;

    @BindView(R.id.user_name_1_remove)TextView user_name_1_remove;
    @BindView(R.id.user_name_2_remove)TextView user_name_2_remove;
    @BindView(R.id.user_name_3_remove)TextView user_name_3_remove;
    @BindView(R.id.user_name_4_remove)TextView user_name_4_remove;

    /**
     * removeUserClick hides help_txt and add_remove_layout and shows cancel_txt. A confirmed
     * deletion replaces cancel_txt with done_txt, and either button restores help_txt and
     * add_remove_layout.
     */
    @BindView(R.id.help_txt)TextView help_txt;
    @BindView(R.id.cancel_txt)TextView cancel_txt;
    @BindView(R.id.done_txt)TextView done_txt;
    @BindView(R.id.add_remove_layout)LinearLayout add_remove_layout;

    GameDatabase userDatabase;
    PlayerPrefs sessionManager;

    /**
     * Latest snapshot of the player rows, reloaded from the database by refreshUserViews and
     * showRemoveMode. addUserClick reads its size.
     */
    ArrayList<HashMap<String,String>> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // Fields must be bound before refreshUserViews runs, since it writes to them.
        ButterKnife.bind(this);
        userDatabase = new GameDatabase(this);
        sessionManager = new PlayerPrefs(this);

        refreshUserViews();

    }


    @OnClick(R.id.add_user_txt)
    public void addUserClick(View view){
        // Only four slots exist, so the tap is ignored once four players are stored. The count
        // comes from the last reload of users, not from a fresh query.
        if(users.size() < 4) {
            Intent intent = new Intent(this, PlayerCreationActivity.class);

            intent.putExtra("addUser",true);
            startActivity(intent);
        }
    }

    @OnClick(R.id.user_1_add)
    public void addUser1Click(View view){
        // Name and id are read from the slot's own views rather than from users, so they match
        // what was on screen. finish removes this screen before HomeActivity shows.
        sessionManager.setPlayerName(user_name_1_add.getText().toString());
        sessionManager.setPlayerId(user_1_add.getTag().toString());
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    @OnClick(R.id.user_2_add)
    public void addUser2Click(View view){
        sessionManager.setPlayerName(user_name_2_add.getText().toString());
        sessionManager.setPlayerId(user_2_add.getTag().toString());
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    @OnClick(R.id.user_3_add)
    public void addUser3Click(View view){
        sessionManager.setPlayerName(user_name_3_add.getText().toString());
        sessionManager.setPlayerId(user_3_add.getTag().toString());
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    @OnClick(R.id.user_4_add)
    public void addUser4Click(View view){
        sessionManager.setPlayerName(user_name_4_add.getText().toString());
        sessionManager.setPlayerId(user_4_add.getTag().toString());
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    @OnClick(R.id.remove_user_txt)
    public void removeUserClick(View view){
        /*remove users*/
        showRemoveMode();

        // If the database held no players, showRemoveMode has already finished this activity and
        // started player creation, yet these visibility changes still run on the finishing screen.
        add_remove_layout.setVisibility(View.GONE);
        help_txt.setVisibility(View.GONE);

        cancel_txt.setVisibility(View.VISIBLE);


    }

    @OnClick(R.id.cancel_txt)
    public void cancelClick(View view){
        /*show add users*/
        user_1_remove.setVisibility(View.GONE);
        user_2_remove.setVisibility(View.GONE);
        user_3_remove.setVisibility(View.GONE);
        user_4_remove.setVisibility(View.GONE);

        // Redraws the add rows from a fresh database read, undoing the add rows that
        // showRemoveMode hid.
        refreshUserViews();

        add_remove_layout.setVisibility(View.VISIBLE);
        help_txt.setVisibility(View.VISIBLE);
        cancel_txt.setVisibility(View.GONE);


    }
    @OnClick(R.id.done_txt)
    public void doneClick(View view){
        /*show add users*/
        user_1_remove.setVisibility(View.GONE);
        user_2_remove.setVisibility(View.GONE);
        user_3_remove.setVisibility(View.GONE);
        user_4_remove.setVisibility(View.GONE);

        // refreshUserViews only touches slots below the current count. So after a deletion, the
        // freed last slot keeps the add row hidden on entering remove mode and the remove row
        // hidden just above, and shows nothing.
        refreshUserViews();

        add_remove_layout.setVisibility(View.VISIBLE);
        help_txt.setVisibility(View.VISIBLE);
        // Only done_txt needs hiding, because the deletion that showed it had already hidden
        // cancel_txt.
        done_txt.setVisibility(View.GONE);
    }

    @OnClick(R.id.remove_icon_1_remove)
    public void remove1Click(View view){

        // The player is identified by the name text in the row, not by an id, and that name is
        // what deleteUser receives.
        String player_name = user_name_1_remove.getText().toString();
        confirmRemoveUser(player_name);
    }
    @OnClick(R.id.remove_icon_2_remove)
    public void remove2Click(View view){

        String player_name = user_name_2_remove.getText().toString();
        confirmRemoveUser(player_name);
    }
    @OnClick(R.id.remove_icon_3_remove)
    public void remove3Click(View view){

        String player_name = user_name_3_remove.getText().toString();
        confirmRemoveUser(player_name);

    }
    @OnClick(R.id.remove_icon_4_remove)
    public void remove4Click(View view){
        String player_name = user_name_4_remove.getText().toString();
        confirmRemoveUser(player_name);
    }

    @OnClick(R.id.help_txt)
    public void helpClick(View view){
        startActivity(new Intent(this, HelpActivity.class));
    }


    /**
     * Fills the add slots in list order, showing each add row, hiding its remove row, writing the
     * name and storing the id as the tag. Slots past the player count are left as they were, and
     * with zero or more than four players no slot is changed. Example: with 2 players, slots 1 and
     * 2 get names and tags, while slots 3 and 4 keep their current visibility.
     */
    private void refreshUserViews(){
        users = userDatabase.getAllUsers();
        if(users.size() == 1){
            user_1_remove.setVisibility(View.GONE);
            user_1_add.setVisibility(View.VISIBLE);

            user_1_add.setTag(users.get(0).get("userid"));
            user_name_1_add.setText(users.get(0).get("name"));
        }else if(users.size() == 2){
            user_1_remove.setVisibility(View.GONE);
            user_1_add.setVisibility(View.VISIBLE);

            user_1_add.setTag(users.get(0).get("userid"));
            user_name_1_add.setText(users.get(0).get("name"));

            user_2_remove.setVisibility(View.GONE);
            user_2_add.setVisibility(View.VISIBLE);

            user_2_add.setTag(users.get(1).get("userid"));
            user_name_2_add.setText(users.get(1).get("name"));

        }
        else if(users.size() == 3){
            user_1_remove.setVisibility(View.GONE);
            user_1_add.setVisibility(View.VISIBLE);

            user_1_add.setTag(users.get(0).get("userid"));
            user_name_1_add.setText(users.get(0).get("name"));

            user_2_remove.setVisibility(View.GONE);
            user_2_add.setVisibility(View.VISIBLE);

            user_2_add.setTag(users.get(1).get("userid"));
            user_name_2_add.setText(users.get(1).get("name"));

            user_3_remove.setVisibility(View.GONE);
            user_3_add.setVisibility(View.VISIBLE);

            user_3_add.setTag(users.get(2).get("userid"));
            user_name_3_add.setText(users.get(2).get("name"));
        }
        else if(users.size() == 4){
            user_1_remove.setVisibility(View.GONE);
            user_1_add.setVisibility(View.VISIBLE);

            user_1_add.setTag(users.get(0).get("userid"));
            user_name_1_add.setText(users.get(0).get("name"));

            user_2_remove.setVisibility(View.GONE);
            user_2_add.setVisibility(View.VISIBLE);

            user_2_add.setTag(users.get(1).get("userid"));
            user_name_2_add.setText(users.get(1).get("name"));

            user_3_remove.setVisibility(View.GONE);
            user_3_add.setVisibility(View.VISIBLE);

            user_3_add.setTag(users.get(2).get("userid"));
            user_name_3_add.setText(users.get(2).get("name"));

            user_4_remove.setVisibility(View.GONE);
            user_4_add.setVisibility(View.VISIBLE);

            user_4_add.setTag(users.get(3).get("userid"));
            user_name_4_add.setText(users.get(3).get("name"));

        }
    }

    /**
     * Hides every remove row, then for each stored player swaps its slot's add row for a remove
     * row with the name filled in. Add rows of slots past the count are not touched. With no
     * players left, it clears the first-loading flag, finishes, and starts player creation
     * instead.
     */
    private void showRemoveMode(){

        user_1_remove.setVisibility(View.GONE);
        user_2_remove.setVisibility(View.GONE);
        user_3_remove.setVisibility(View.GONE);
        user_4_remove.setVisibility(View.GONE);

        users = userDatabase.getAllUsers();
        if(users.size() > 0) {

            if (users.size() == 1) {
                user_1_add.setVisibility(View.GONE);
                user_1_remove.setVisibility(View.VISIBLE);

                user_name_1_remove.setText(users.get(0).get("name"));
            } else if (users.size() == 2) {
                user_1_add.setVisibility(View.GONE);
                user_1_remove.setVisibility(View.VISIBLE);

                user_name_1_remove.setText(users.get(0).get("name"));

                user_2_add.setVisibility(View.GONE);
                user_2_remove.setVisibility(View.VISIBLE);

                user_name_2_remove.setText(users.get(1).get("name"));

            } else if (users.size() == 3) {
                user_1_add.setVisibility(View.GONE);
                user_1_remove.setVisibility(View.VISIBLE);

                user_name_1_remove.setText(users.get(0).get("name"));

                user_2_add.setVisibility(View.GONE);
                user_2_remove.setVisibility(View.VISIBLE);

                user_name_2_remove.setText(users.get(1).get("name"));

                user_3_add.setVisibility(View.GONE);
                user_3_remove.setVisibility(View.VISIBLE);

                user_name_3_remove.setText(users.get(2).get("name"));
            } else if (users.size() == 4) {
                user_1_add.setVisibility(View.GONE);
                user_1_remove.setVisibility(View.VISIBLE);

                user_name_1_remove.setText(users.get(0).get("name"));

                user_2_add.setVisibility(View.GONE);
                user_2_remove.setVisibility(View.VISIBLE);

                user_name_2_remove.setText(users.get(1).get("name"));

                user_3_add.setVisibility(View.GONE);
                user_3_remove.setVisibility(View.VISIBLE);

                user_name_3_remove.setText(users.get(2).get("name"));

                user_4_add.setVisibility(View.GONE);
                user_4_remove.setVisibility(View.VISIBLE);

                user_name_4_remove.setText(users.get(3).get("name"));


            }
        }else{
            sessionManager.setFirstLoading(false);
            finish();

            Intent intent = new Intent(this, PlayerCreationActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the task before the
            // creation screen starts, so back from there cannot land on an earlier screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        }
    }

    /**
     * Shows a yes/no dialog. Yes deletes by name and, only when the database reports a deletion,
     * redraws remove mode and swaps cancel_txt for done_txt. A failed delete leaves the screen
     * unchanged, and No just dismisses the dialog.
     */
    private void confirmRemoveUser(final String player_name){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Remove "+player_name+" ?");
        builder.setMessage("Tap yes to permanently remove "+player_name);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean deleted = userDatabase.deleteUser(player_name);
                if(deleted){
                    // showRemoveMode may finish the activity here when the last player was just
                    // removed.
                    showRemoveMode();
                    cancel_txt.setVisibility(View.GONE);
                    done_txt.setVisibility(View.VISIBLE);
                }

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onBackPressed() {
        // Back opens the launcher home screen instead of finishing, since super is not called, so
        // this screen stays in its task.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startMain.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(startMain);
    }



}
