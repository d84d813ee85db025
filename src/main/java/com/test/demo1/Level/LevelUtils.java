/*
 * Level rules for experience points: eight levels, each with a minimum total experience, a title,
 * a color and an icon, kept in four parallel arrays indexed by level minus one. expToLevel turns
 * experience into a level, and the lookup methods turn a level into its display data. calcProgress
 * combines them into a LevelProgress with progress inside the current level and ready-made text.
 * Level 8 is the last; experience beyond its threshold stays at level 8.
 */
package com.test.demo1.Level;

import com.test.demo1.R;

public class LevelUtils {

    // 每级所需经验值
    private static final int[] LEVEL_THRESHOLDS = {
        0,      // Lv.1 露珠
        100,    // Lv.2 暮光
        300,    // Lv.3 晴空
        600,    // Lv.4 湖影
        1000,   // Lv.5 暖阳
        1500,   // Lv.6 晚霞
        2200,   // Lv.7 炽焰
        3000    // Lv.8 虹光
    };

    /**
     * Entry i names level i+1, matching LEVEL_THRESHOLDS by position; LEVEL_COLORS and LEVEL_ICONS
     * follow the same order.
     */
    private static final String[] LEVEL_TITLES = {
        "露珠", "暮光", "晴空", "湖影",
        "暖阳", "晚霞", "炽焰", "虹光"
    };
    private static final int[] LEVEL_COLORS = {
        0xFFDDDDDD,  // Lv.1 露珠
        0xFF9B59B6,  // Lv.2 暮光
        0xFF3498DB,  // Lv.3 晴空
        0xFF2ECC71,  // Lv.4 湖影
        0xFFF1C40F,  // Lv.5 暖阳
        0xFFE67E22,  // Lv.6 晚霞
        0xFFE74C3C,  // Lv.7 炽焰
        0xFFFF6B9D   // Lv.8 虹光
    };


    private static final int[] LEVEL_ICONS = {
        R.drawable.ic_level_1,
        R.drawable.ic_level_2,
        R.drawable.ic_level_3,
        R.drawable.ic_level_4,
        R.drawable.ic_level_5,
        R.drawable.ic_level_6,
        R.drawable.ic_level_7,
        R.drawable.ic_level_8
    };

    /**
     * Result holder filled field by field in calcProgress.
     */
    public static class LevelProgress {
        public int level;              // 当前等级
        public int totalExp;           // 总经验
        public int expInCurrentLevel;  // 本级已有多少经验
        public int expNeededForNext;   // 升到下一级需要多少经验（本级）
        public int expToNextLevel;     // 距离下一级需要多少经验
        public float progressPercent;  // 经验进度百分比（0~1）
        public String title;           // 等级名称
        public int levelColor;         // 等级颜色
        public int iconRes;            // 等级图标
        public boolean isMaxLevel;     // 是否已满级
        public String displayText;     // 整体文字（如 "Lv.3 晴空"）
        public String expDetailText;   // 经验详情文字（如 "120/300"）

        @Override
        public String toString() {
            if (isMaxLevel) {
                return String.format("%s 总经验:%d", displayText, totalExp);
            }
            return String.format("%s %s (还需%d)", displayText, expDetailText, expToNextLevel);
        }
    }

    // 根据总经验值计算等级
    public static int expToLevel(int exp) {
        // Scans from the highest threshold down and returns the first one reached: 650 passes over
        // 3000 to 1000, stops at 600 (index 3) and gives level 4. Negative experience reaches no
        // threshold and falls back to level 1.
        for (int i = LEVEL_THRESHOLDS.length - 1; i >= 0; i--) {
            if (exp >= LEVEL_THRESHOLDS[i]) {
                return i + 1;
            }
        }
        return 1;
    }

    // 根据等级获取等级名称
    public static String getLevelTitle(int level) {
        // Levels above 8 clamp to the last title; level must be at least 1, since 0 or less gives
        // a negative index.
        int index = Math.min(level - 1, LEVEL_TITLES.length - 1);
        return LEVEL_TITLES[index];
    }

    public static int getLevelColor(int level) {
        int index = Math.min(level - 1, LEVEL_COLORS.length - 1);
        return LEVEL_COLORS[index];
    }

    public static int getLevelIconRes(int level) {
        int index = Math.min(level - 1, LEVEL_ICONS.length - 1);
        return LEVEL_ICONS[index];
    }

    // 获取当前等级所需经验
    public static int getCurrentLevelNeedExp(int level) {
        // Minimum experience of the given level, e.g. level 3 gives 300; levels above 8 give 3000.
        if (level <= 1) return 0;
        if (level > LEVEL_THRESHOLDS.length) {
            return LEVEL_THRESHOLDS[LEVEL_THRESHOLDS.length - 1];
        }
        return LEVEL_THRESHOLDS[level - 1];
    }
    public static int getNextLevelNeedExp(int level) {
        // Threshold of the next level, e.g. level 3 gives 600; from level 8 on there is no next
        // level, so Integer.MAX_VALUE is returned.
        if (level >= LEVEL_THRESHOLDS.length) {
            return Integer.MAX_VALUE;
        }
        return LEVEL_THRESHOLDS[level];
    }

    public static boolean isMaxLevel(int level) {
        return level >= LEVEL_THRESHOLDS.length;
    }

    // 计算经验进度
    public static LevelProgress calcProgress(int exp) {
        LevelProgress p = new LevelProgress();
        p.totalExp = exp;
        p.level = expToLevel(exp);
        p.title = getLevelTitle(p.level);
        p.levelColor = getLevelColor(p.level);
        p.iconRes = getLevelIconRes(p.level);
        p.isMaxLevel = isMaxLevel(p.level);

        int currentNeed = getCurrentLevelNeedExp(p.level);
        int nextNeed = getNextLevelNeedExp(p.level);

        // For 450 experience: level 3, currentNeed 300, nextNeed 600, so 150 in this level, 300
        // needed, 150 to go, progress 0.5 and detail "150/300".
        p.expInCurrentLevel = exp - currentNeed;
        p.expNeededForNext = nextNeed - currentNeed;

        // At level 8 nextNeed is Integer.MAX_VALUE, so expNeededForNext is no real gap; progress
        // is fixed at 1.0 and the detail shows expInCurrentLevel on both sides, e.g. 3500 gives
        // "500/500".
        if (p.isMaxLevel) {
            p.expToNextLevel = 0;
            p.progressPercent = 1.0f;
            p.displayText = String.format("Lv.%d %s (已满级)", p.level, p.title);
        } else {
            p.expToNextLevel = nextNeed - exp;
            // Float division; below level 8 the divisor is at least 100, so never zero.
            p.progressPercent = (float) p.expInCurrentLevel / p.expNeededForNext;
            p.displayText = String.format("Lv.%d %s", p.level, p.title);
        }
        p.expDetailText = String.format("%d/%d",
                p.expInCurrentLevel,
                p.isMaxLevel ? p.expInCurrentLevel : p.expNeededForNext);

        return p;
    }

    // 快速格式化等级文字（单独获取等级+称号）
    public static String formatLevelText(int level) {
        // Uses the level as given without checking it against any experience value.
        return String.format("Lv.%d %s", level, getLevelTitle(level));
    }
}
