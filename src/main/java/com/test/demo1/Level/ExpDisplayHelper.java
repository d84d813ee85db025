/*
 * Shows a user's level on a set of views: a level icon, an optional progress bar and an optional
 * text line. updateFull computes a LevelProgress from total experience and shows all three, with
 * the bar filled in the level's color. updateSimple and updateSimpleByExp show only an icon tinted
 * in the level color and hide the bar and text. Each mode resets what the other changes, so they
 * can be called in any order on the same views.
 */
package com.test.demo1.Level;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ExpDisplayHelper {

    private final Context context;
    private final ImageView ivLevelIcon;
    /**
     * May be null, as may tvExpDetail; every use of these two is guarded, unlike ivLevelIcon.
     */
    private final ProgressBar progressExp;
    private final TextView tvExpDetail;

    /**
     * 构造函数
     * @param context 上下文
     * @param ivLevelIcon 等级图标
     * @param progressExp 经验进度条
     * @param tvExpDetail 详细经验文字 (TextView)
     */
    public ExpDisplayHelper(Context context, ImageView ivLevelIcon, ProgressBar progressExp, TextView tvExpDetail) {
        this.context = context;
        this.ivLevelIcon = ivLevelIcon;
        this.progressExp = progressExp;
        this.tvExpDetail = tvExpDetail;
    }

    /**
     * 完整刷新经验显示（等级图标+进度条+经验文字）
     * @param totalExp 总经验值
     */
    public void updateFull(int totalExp) {
        LevelUtils.LevelProgress progress = LevelUtils.calcProgress(totalExp);

        ivLevelIcon.setImageResource(progress.iconRes);
        // The full icon shows its own colors, not the tint an earlier updateSimple put on it.
        ivLevelIcon.clearColorFilter();

        if (progressExp != null) {
            // A new drawable on each call, so the fill takes this level's color.
            Drawable progressDrawable = createProgressDrawable(progress.levelColor);
            progressExp.setProgressDrawable(progressDrawable);
            progressExp.setMax(100);
            // With a max of 100 the 0 to 1 ratio becomes a whole percent, truncated: 0.5 gives 50,
            // 0.999 gives 99; at max level the ratio is 1.0, so the bar is full.
            progressExp.setProgress((int)(progress.progressPercent * 100));
            progressExp.setVisibility(View.VISIBLE);
        }

        if (tvExpDetail != null) {
            tvExpDetail.setText(progress.expDetailText);
            tvExpDetail.setTextColor(Color.BLACK);
            tvExpDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 简化刷新（仅等级图标）
     * @param level 等级
     */
    public void updateSimple(int level) {
        ivLevelIcon.setImageResource(LevelUtils.getLevelIconRes(level));

        if (progressExp != null) {
            progressExp.setVisibility(View.GONE);
        }

        if (tvExpDetail != null) {
            tvExpDetail.setVisibility(View.GONE);
        }

        int color = LevelUtils.getLevelColor(level);
        // SRC_IN keeps the icon's shape but fills it solid with the level color.
        ivLevelIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * 根据总经验简化刷新（仅等级图标）
     * @param totalExp 总经验值
     */
    public void updateSimpleByExp(int totalExp) {
        // Maps experience to a level first, e.g. 650 gives level 4.
        int level = LevelUtils.expToLevel(totalExp);
        updateSimple(level);
    }

    // 创建进度条Drawable
    private LayerDrawable createProgressDrawable(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(3f);
        background.setColor(0x33FFFFFF);

        GradientDrawable progress = new GradientDrawable();
        progress.setShape(GradientDrawable.RECTANGLE);
        progress.setCornerRadius(3f);
        progress.setColor(color);

        // The fill grows from the left as the level goes from 0 to 10000.
        ClipDrawable clipDrawable = new ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, clipDrawable});
        // ProgressBar finds the layers by these ids: it sets the level of the progress layer to
        // draw the fill, while the background layer is drawn whole.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);

        return layerDrawable;
    }
}
