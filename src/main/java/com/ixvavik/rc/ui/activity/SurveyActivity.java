/*
 * Satisfaction survey with a five-star rating and a comment box with a character counter.
 * initListeners looks up the stars, input, counter and submit button. initViews paints the default
 * rating and resets the counter, and initData wires up the stars, the text watcher and submit.
 * Both rely on the lookups having run first. Submitting only shows a toast and closes the page;
 * this code does not send the rating or the comment anywhere.
 */
package com.ixvavik.rc.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;

/**
 * 满意度测评页面
 */
public class SurveyActivity extends BaseActivity {

    public final ImageView[] starViews = new ImageView[5];
    public EditText commentInput;
    public TextView counterText;
    public Button submitButton;
    /**
     * The number of filled stars, from 1 to 5; it starts at 5, so a fresh page shows every star
     * filled.
     */
    public int rating = 5;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_survey;
    }

    @Override
    public final int getToolbarBackground() {
        // 工具栏背景色
        return R.color.transparent;
    }

    @Override
    public final void initViews() {
        updateStars(rating);
        counterText.setText("0/200");
    }

    @Override
    public final void initData() {
        for (int i = 0; i < starViews.length; i++) {
            // Copied into a final local so each lambda keeps its own index; tapping the third star
            // sets rating 3.
            final int index = i;
            starViews[i].setOnClickListener(v -> {
                rating = index + 1;
                updateStars(rating);
            });
        }

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshed after every edit; for example, 12 characters shows "12/200".
                counterText.setText(s.length() + "/200");
            }
        });

        submitButton.setOnClickListener(v -> {
            Toast.makeText(this, "提交满意度评价", Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    @Override
    public final void initListeners() {
        bindBackButton();

        setPageTitle("满意度测评");

        starViews[0] = findViewById(R.id.ivStar1);
        starViews[1] = findViewById(R.id.ivStar2);
        starViews[2] = findViewById(R.id.ivStar3);
        starViews[3] = findViewById(R.id.ivStar4);
        starViews[4] = findViewById(R.id.ivStar5);

        commentInput = findViewById(R.id.etComment);
        counterText = findViewById(R.id.tvCount);
        submitButton = findViewById(R.id.btnSubmit);
    }

    public final void updateStars(int count) {
        for (int i = 0; i < starViews.length; i++) {
            // Stars whose index is below count are filled: count 3 fills stars 0 to 2 and outlines
            // 3 and 4, and count 0 outlines them all.
            if (i < count) {
                starViews[i].setImageResource(R.mipmap.ic_star_filled);
            } else {
                starViews[i].setImageResource(R.mipmap.ic_star_outline);
            }
        }
    }
}
