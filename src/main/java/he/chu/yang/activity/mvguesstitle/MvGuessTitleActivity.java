/*
 * A four-choice title guessing screen, run for one round per activity instance. A background task
 * loads a random list of movie items. The first item's poster and title become the question and
 * answer, and the list is then shuffled into up to four radio options. The shared fields items and
 * answerTitle are written when loading finishes and read by the selection listener. Choosing the
 * option whose text equals answerTitle starts a new instance of this screen and finishes the
 * current one.
 */
package he.chu.yang.activity.mvguesstitle;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import he.chu.yang.entity.DataModel;
import he.chu.yang.util.LocalDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import uswnnddpww.com.yyds.R;

public class MvGuessTitleActivity extends FragmentActivity {

    private ImageView posterView;
    private TextView titleView;
    private ImageView backButton;
    private RadioGroup optionGroup;
    private RadioButton optionA, optionB, optionC, optionD;

    /**
     * Filled once by LoadTitlesTask; after the shuffle, indexes 0 to 3 map to options A to D.
     */
    private List<DataModel> items = new ArrayList<>();
    /**
     * Stays null until loading finishes, so Objects.equals(null, text) is false and a choice made
     * before then does nothing.
     */
    private String answerTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value of 0 sets no system UI flags, so the status and navigation bars stay in their
        // normal visible state.
        getWindow().getDecorView().setSystemUiVisibility(0);
        setContentView(R.layout.activity_movie_guess_title);

        titleView = findViewById(R.id.ac_movie_info_tx_name);
        backButton = findViewById(R.id.iv_back);
        posterView = findViewById(R.id.movie_info_img);

        titleView.setText("选择猜一猜");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        optionGroup = findViewById(R.id.radio_group);
        optionA = findViewById(R.id.A);
        optionB = findViewById(R.id.B);
        optionC = findViewById(R.id.C);
        optionD = findViewById(R.id.D);

        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the newly checked button, and the four buttons are looked
                // up from the activity layout.
                RadioButton selected = findViewById(checkedId);
                String text = selected.getText().toString();
                // A correct guess starts a fresh round
                if (Objects.equals(answerTitle, text)) {
                    // A fresh instance loads its own random set, and finishing this one keeps only
                    // one game screen on the back stack.
                    startActivity(new Intent(getApplicationContext(), MvGuessTitleActivity.class));
                    Toast.makeText(getApplicationContext(), "厉害了,老铁", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        new LoadTitlesTask().execute();
    }

    public class LoadTitlesTask extends AsyncTask<Void, Void, List<DataModel>> {
        @Override
        protected List<DataModel> doInBackground(Void... params) {
            // Runs on a worker thread; AsyncTask hands the returned list to onPostExecute on the
            // main thread.
            return LocalDatabase.getRandomMovies();
        }

        @Override
        protected void onPostExecute(List<DataModel> result) {
            super.onPostExecute(result);
            items.addAll(result);
            // The first loaded item is the answer; options are shuffled afterwards
            answerTitle = items.get(0).getTitle();
            // The poster is loaded before the shuffle, so it always belongs to the item whose
            // title is answerTitle.
            Glide.with(getApplicationContext()).load(items.get(0).getImg()).into(posterView);
            Collections.shuffle(items);
            // Each guard leaves a button with its layout text when the list is short; with 3
            // items, only A, B and C are set and D is unchanged.
            if (items.size() > 0) {
                optionA.setText(items.get(0).getTitle());
            }
            if (items.size() > 1) {
                optionB.setText(items.get(1).getTitle());
            }
            if (items.size() > 2) {
                optionC.setText(items.get(2).getTitle());
            }
            if (items.size() > 3) {
                optionD.setText(items.get(3).getTitle());
            }
        }
    }
}
