/*
 * Shows a full-screen overlay over the player with a text and an icon for one HintType case. The
 * constructor inflates the layout and configures the window. showHint only swaps the text and the
 * image, so the caller shows and dismisses the window itself.
 */
package com.drabenex.wifidvbt.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.FontManager;

public class PlayerHintPopup extends PopupWindow {
    private static final String TAG = "PlayerHint";

    private ImageView icon;
    private TextView description;

    private View contentView;

    public PlayerHintPopup(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = layoutInflater.inflate(R.layout.player_hint, null);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The window is neither focusable nor outside-touchable, so it does not take key focus
        // from the window beneath it.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_no_signal));
        setAnimationStyle(R.style.menu_animation);
        update();
        
        initHandler();
        
        initViews();
    }

    private void initHandler() {
    }

    private void initViews() {
        // Both views come from the inflated player_hint layout, so showHint relies on initViews
        // having run in the constructor.
        description = (TextView) contentView.findViewById(R.id.txt_description);
        icon = (ImageView) contentView.findViewById(R.id.iv_icon);
        
        applyFonts();
    }

    private void applyFonts() {
        FontManager.ROBOTO_CONDENSED_REGULAR.apply(description);
    }

    /**
     * A null type makes the switch throw NullPointerException. The default branch is reached only
     * if HintType gains a value.
     */
    public void showHint(final HintType type) {
        switch (type) {
            case NO_SIGNAL:
                description.setText(R.string.no_signal);
                icon.setImageResource(R.drawable.pic_no_signal);
                break;
            case ENCRIPTION:
                description.setText(R.string.encription);
                icon.setImageResource(R.drawable.pic_money);
                break;
            default:
                AppLog.debug(TAG, "DEFAULT");
                break;
        }
    }
}
