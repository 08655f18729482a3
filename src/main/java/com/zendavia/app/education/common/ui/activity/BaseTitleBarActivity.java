/*
 * Activity base that finds a title-bar text view and two buttons inside whatever layout is set,
 * and exposes methods to set the title and to show, hide or relabel the buttons. Every
 * setContentView overload funnels into the two-argument one, which looks the views up after the
 * layout is attached and starts with both buttons hidden. The title, show and hide methods do
 * nothing when the layout lacks those ids.
 */
package com.zendavia.app.education.common.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.zendavia.app.education.R;

public class BaseTitleBarActivity extends BaseActivity {
    private TextView titleView;
    private TextView leftButton;
    private TextView rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent and routing through the View overload gives the root
        // MATCH_PARENT params, and initTitleViews still runs.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        // findViewById can only find the title bar once the layout is attached, so the lookup must
        // follow the super call.
        super.setContentView(view, params);

        initTitleViews();
    }

    private void initTitleViews() {
        titleView = (TextView) findViewById(R.id.title_bar_title);
        leftButton = (TextView) findViewById(R.id.title_bar_leftButton);
        rightButton = (TextView) findViewById(R.id.title_bar_rightButton);

        hideLeftButton();
        hideRightButton();
    }

    public void resetTitleBar() {
        hideLeftButton();
        hideRightButton();

        // Clears any icon from showRightButtonIcon and any text from showRightButtonText, so the
        // next show call starts from a blank button.
        rightButton.setCompoundDrawables(null, null, null, null); // clear icon
        rightButton.setText(""); // clear text
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(getString(titleId));
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void hideLeftButton() {
        if (leftButton != null) {
            leftButton.setVisibility(View.GONE);
        }
    }

    public void hideRightButton() {
        if (rightButton != null) {
            rightButton.setVisibility(View.GONE);
        }
    }

    public void showBackButton() {
        if (leftButton != null) {
            leftButton.setVisibility(View.VISIBLE);
            // Each call attaches a new listener; tapping the button finishes this activity.
            leftButton.setOnClickListener(new FinishOnClickListener(this));
        }
    }

    public void showLeftButton(OnClickListener listener) {
        if (leftButton != null) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setOnClickListener(listener);
        }
    }

    public void showRightButtonIcon(int iconId, OnClickListener listener) {
        if (rightButton != null) {
            // setCompoundDrawables draws using the drawable's bounds, so they are set first, here
            // to its minimum size. The icon goes in the right slot, and any text already on the
            // button stays.
            Drawable drawable = getResources().getDrawable(iconId);
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rightButton.setCompoundDrawables(null,
                    null, drawable, null);
            rightButton.setOnClickListener(listener);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    public void showRightButtonText(String text, OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setText(text);
            rightButton.setOnClickListener(listener);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    public void showRightButtonTextRes(int textRes, OnClickListener listener) {
        showRightButtonText(getString(textRes), listener);
    }

}
