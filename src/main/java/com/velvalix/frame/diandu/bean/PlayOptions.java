/*
 * Carries playback settings as public fields that are filled once from a PlayOptionsBuilder, the
 * only way to create one, since the constructor is private.
 */
package com.velvalix.frame.diandu.bean;

public class PlayOptions {
    public String title;
    public boolean autoPlay;
    public boolean loop;
    public String description, coverUrl, dataPath;

    //通过builder设置属性
    private PlayOptions(PlayOptionsBuilder builder) {
        // Values are copied rather than the builder kept, so changing or reusing the builder later
        // does not touch options already built.
        autoPlay = builder.autoPlay;
        loop = builder.loop;
        title = builder.title;
        description = builder.description;
        coverUrl = builder.coverUrl;
        dataPath = builder.dataPath;
        showHint = builder.showHint;
        muted = builder.muted;
        followMode = builder.followMode;
        skipEnd = builder.skipEnd;
    }

    /**
     * Declared after the constructor but still assigned by it; like every field here, these can be
     * changed after build.
     */
    public boolean showHint;
    public boolean muted;
    public boolean followMode;
    public boolean skipEnd;

    // 使用builder设置字段，并通过build方法构造PlayOptions对象
    public static class PlayOptionsBuilder {
        private String title;
        private boolean autoPlay;
        private boolean loop;
        private String description, coverUrl, dataPath;
        private boolean showHint;
        private boolean muted;
        private boolean followMode;
        private boolean skipEnd;

        /**
         * loop, muted, followMode and skipEnd have no setters: they stay false when built.
         */
        public PlayOptionsBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public PlayOptionsBuilder withAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public PlayOptionsBuilder withShowHint(boolean showHint) {
            this.showHint = showHint;
            return this;
        }

        public PlayOptionsBuilder withDataPath(String dataPath) {
            this.dataPath = dataPath;
            return this;
        }

        public PlayOptionsBuilder withCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public PlayOptionsBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Each call creates a new PlayOptions. Example: withTitle("x").withAutoPlay(true).build()
         * gives title "x", autoPlay true, showHint false, and null description, coverUrl and
         * dataPath.
         */
        public PlayOptions build() {
            return new PlayOptions(this);
        }
    }
}
