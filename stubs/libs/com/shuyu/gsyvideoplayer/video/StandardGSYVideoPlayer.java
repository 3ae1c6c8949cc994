// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: its player
// view. No video renderer is rebuilt: the platform MediaPlayer plays the URL onto a TextureView,
// and the view keeps the URL, title and state it is given and reports to the VideoAllCallBack.
// Written from this app's callers.
package com.shuyu.gsyvideoplayer.video;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.IOException;
import java.util.Map;

/**
 * A video view: the video, a cover (thumb) shown until it plays, a top bar with a back button and
 * the title, a start/pause button in the middle and a bottom bar with a progress SeekBar and a
 * fullscreen button.
 *
 * <p>setUp gives the URL and title; startPlayLogic loads and plays it (only one player plays at a
 * time: starting one releases the one before, see GSYVideoManager). Events go to the
 * VideoAllCallBack with the URL and, as objects, the title and this player. Duration, position and
 * video size are those of the loaded video (0 before it is loaded).
 *
 * <p>startWindowFullscreen moves this view over the activity's content until the back button or
 * the back key is pressed. The touch, rotation, lock and Wi-Fi-tip settings are kept as given;
 * only lockLand has an effect here (landscape while in fullscreen).
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final String TAG = "GSYVideoPlayer";

    private static final int STATE_NORMAL = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    private static final int STATE_AUTO_COMPLETE = 4;
    private static final int STATE_ERROR = 5;

    private static final int SEEK_MAX = 1000;
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TextureView textureView;
    private Surface surface;
    private FrameLayout thumbContainer;
    private View thumbView;
    private ImageView startButton;
    private ImageView backButton;
    private TextView titleTextView;
    private SeekBar seekBar;
    private ImageView fullscreenButton;

    private MediaPlayer mediaPlayer;
    private int state = STATE_NORMAL;
    private String url;
    private String title;
    private Map<String, String> headers;
    /**
     * This value is only stored. MediaPlayer streams the URL directly, while the library's
     * cacheWithPlay routes playback through a cache that saves the video as it plays.
     */
    private boolean cacheWithPlay;
    private boolean looping;
    private long seekOnStart = -1;
    private boolean pauseWhenPrepared;
    private boolean userSeeking;
    private VideoAllCallBack callBack;

    private boolean touchWiget = true;
    private boolean touchWigetFull = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean needLockFull;
    private boolean needShowWifiTip = true;

    private boolean fullscreen;
    private ViewGroup savedParent;
    private int savedIndex;
    private ViewGroup.LayoutParams savedParams;
    private int savedOrientation;
    private int savedBackVisibility;
    private boolean hidStatusBar;
    private boolean hidActionBar;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING && mediaPlayer != null) {
                showProgress();
                mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);

        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        textureView.setOnClickListener(v -> {
            if (state == STATE_PLAYING || state == STATE_PAUSE) {
                if (fullscreen) {
                    report((cb, u, o) -> cb.onClickBlankFullscreen(u, o));
                } else {
                    report((cb, u, o) -> cb.onClickBlank(u, o));
                }
            }
        });
        addView(textureView, matchParent());

        thumbContainer = new FrameLayout(context);
        ImageView thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbView = thumb;
        thumbContainer.addView(thumb, matchParent());
        thumbContainer.setOnClickListener(v -> {
            if (state == STATE_NORMAL) {
                report((cb, u, o) -> cb.onClickStartThumb(u, o));
                startPlayLogic();
            }
        });
        addView(thumbContainer, matchParent());

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setOnClickListener(v -> quitFullscreen());
        topBar.addView(backButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        startButton.setOnClickListener(v -> onStartButtonClick());
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(SEEK_MAX);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                userSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                userSeeking = false;
                int duration = getDuration();
                if (duration > 0) {
                    seekTo((long) bar.getProgress() * duration / SEEK_MAX);
                    if (fullscreen) {
                        report((cb, u, o) -> cb.onClickSeekbarFullscreen(u, o));
                    } else {
                        report((cb, u, o) -> cb.onClickSeekbar(u, o));
                    }
                }
            }
        });
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setOnClickListener(v -> {
            if (fullscreen) {
                quitFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        bottomBar.addView(fullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setState(STATE_NORMAL);
    }

    // ---- source and playback ----

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title);
    }

    /** As setUp(url, cacheWithPlay, title), with HTTP headers for loading the URL. */
    public boolean setUp(String url, boolean cacheWithPlay, Map<String, String> mapHeadData, String title) {
        if (mediaPlayer != null || state != STATE_NORMAL) {
            release();
        }
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.headers = mapHeadData;
        this.title = title;
        titleTextView.setText(title);
        seekOnStart = -1;
        // This always returns true after releasing any active video. The library's setUp can
        // return false to refuse a new source, so a caller that checks the result never sees that
        // case with this stub.
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** Loads the URL given to setUp and plays it once loaded (onStartPrepared, then onPrepared or onPlayError). */
    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        releaseMediaPlayer();
        pauseWhenPrepared = false;
        setState(STATE_PREPARING);
        report((cb, u, o) -> cb.onStartPrepared(u, o));

        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (mp == mediaPlayer) {
                onMediaPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                onMediaCompleted();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp == mediaPlayer) {
                Log.w(TAG, "cannot play " + url + " (" + what + ", " + extra + ")");
                onMediaError();
            }
            return true;
        });
        try {
            if (TextUtils.isEmpty(url)) {
                throw new IOException("no URL");
            }
            if (headers != null && !headers.isEmpty()) {
                player.setDataSource(getContext(), Uri.parse(url), headers);
            } else {
                player.setDataSource(url);
            }
            player.setLooping(looping);
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot play " + url, e);
            mainHandler.post(() -> {
                if (player == mediaPlayer) {
                    onMediaError();
                }
            });
        }
    }

    private void onMediaPrepared() {
        if (state != STATE_PREPARING) {
            return;
        }
        if (seekOnStart > 0) {
            mediaPlayer.seekTo((int) seekOnStart);
        }
        seekOnStart = -1;
        if (pauseWhenPrepared) {
            pauseWhenPrepared = false;
            setState(STATE_PAUSE);
        } else {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
        applyVolume();
        report((cb, u, o) -> cb.onPrepared(u, o));
    }

    private void onMediaCompleted() {
        if (looping) {
            return;
        }
        setState(STATE_AUTO_COMPLETE);
        seekBar.setProgress(SEEK_MAX);
        report((cb, u, o) -> cb.onAutoComplete(u, o));
    }

    private void onMediaError() {
        releaseMediaPlayer();
        setState(STATE_ERROR);
        report((cb, u, o) -> cb.onPlayError(u, o));
    }

    private void onStartButtonClick() {
        switch (state) {
            case STATE_NORMAL:
            case STATE_AUTO_COMPLETE:
                report((cb, u, o) -> cb.onClickStartIcon(u, o));
                startPlayLogic();
                break;
            case STATE_ERROR:
                report((cb, u, o) -> cb.onClickStartError(u, o));
                startPlayLogic();
                break;
            case STATE_PLAYING:
                onVideoPause();
                if (fullscreen) {
                    report((cb, u, o) -> cb.onClickStopFullscreen(u, o));
                } else {
                    report((cb, u, o) -> cb.onClickStop(u, o));
                }
                break;
            case STATE_PAUSE:
                onVideoResume();
                if (fullscreen) {
                    report((cb, u, o) -> cb.onClickResumeFullscreen(u, o));
                } else {
                    report((cb, u, o) -> cb.onClickResume(u, o));
                }
                break;
            default:
                break;
        }
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSE);
        } else if (state == STATE_PREPARING) {
            pauseWhenPrepared = true;
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_PREPARING) {
            pauseWhenPrepared = false;
        }
    }

    /** Seeks the loaded video (ms); before it is loaded, the video starts there. */
    public void seekTo(long position) {
        if (mediaPlayer != null && isLoaded()) {
            mediaPlayer.seekTo((int) position);
        } else {
            seekOnStart = position;
        }
    }

    /** Stops and releases the video (onComplete if it was loading, playing or paused); setUp's URL is kept. */
    public void release() {
        boolean active = state == STATE_PREPARING || state == STATE_PLAYING || state == STATE_PAUSE;
        releaseMediaPlayer();
        setState(STATE_NORMAL);
        if (active) {
            report((cb, u, o) -> cb.onComplete(u, o));
        }
    }

    private void releaseMediaPlayer() {
        mainHandler.removeCallbacks(progressTick);
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    /** Position (ms) while playing or paused, the duration once played to the end, else 0. */
    public int getCurrentPositionWhenPlaying() {
        if (mediaPlayer == null) {
            return 0;
        }
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            return mediaPlayer.getCurrentPosition();
        }
        if (state == STATE_AUTO_COMPLETE) {
            return getDuration();
        }
        return 0;
    }

    /** Duration (ms) of the loaded video; 0 before it is loaded or when it has none (live). */
    public int getDuration() {
        if (mediaPlayer == null || !isLoaded()) {
            return 0;
        }
        return Math.max(0, mediaPlayer.getDuration());
    }

    public int getCurrentVideoWidth() {
        return mediaPlayer != null && isLoaded() ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getCurrentVideoHeight() {
        return mediaPlayer != null && isLoaded() ? mediaPlayer.getVideoHeight() : 0;
    }

    private boolean isLoaded() {
        return state == STATE_PLAYING || state == STATE_PAUSE || state == STATE_AUTO_COMPLETE;
    }

    private void applyVolume() {
        if (mediaPlayer != null && isLoaded()) {
            float volume = GSYVideoManager.instance().isNeedMute() ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    private void setState(int newState) {
        state = newState;
        mainHandler.removeCallbacks(progressTick);
        boolean showing = newState == STATE_PLAYING || newState == STATE_PAUSE;
        thumbContainer.setVisibility(showing ? View.GONE : View.VISIBLE);
        startButton.setImageResource(newState == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (newState == STATE_PLAYING) {
            mainHandler.post(progressTick);
        } else if (newState == STATE_NORMAL || newState == STATE_PREPARING || newState == STATE_ERROR) {
            seekBar.setProgress(0);
        }
    }

    private void showProgress() {
        if (userSeeking) {
            return;
        }
        int duration = getDuration();
        int position = getCurrentPositionWhenPlaying();
        seekBar.setProgress(duration > 0 ? (int) ((long) position * SEEK_MAX / duration) : 0);
    }

    // ---- views ----

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public View getStartButton() {
        return startButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** The cover shown until the video plays; an ImageView unless setThumbImageView replaced it. */
    public View getThumbImageView() {
        return thumbView;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbView = view;
        if (view != null) {
            thumbContainer.addView(view, matchParent());
        }
    }

    // ---- settings kept as given ----

    /** Touch gestures on the video in the normal view; kept (the stand-in has no gestures). */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.touchWiget = isTouchWiget;
    }

    /** Touch gestures on the video in fullscreen; kept (the stand-in has no gestures). */
    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        this.touchWigetFull = isTouchWigetFull;
    }

    /** Follow the device's rotation; kept (no effect in the stand-in). */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    /** Landscape while in fullscreen. */
    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    /** A lock button in fullscreen; kept (no effect in the stand-in). */
    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    /** A tip before playing over mobile data; kept (no effect in the stand-in). */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    // ---- fullscreen ----

    /**
     * Moves this view over the whole content of its activity (hiding the framework action bar if
     * actionBar, the status bar if statusBar, landscape if lockLand) until the back button or the
     * back key. Returns this player.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a second player of this class for fullscreen, adds it to the window
        // and returns that new one. This stub moves this same view and returns it, so the returned
        // player, its callback and its state are the caller's own.
        Activity activity = findActivity(context);
        ViewGroup parent = (ViewGroup) getParent();
        if (fullscreen || activity == null || parent == null) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return this;
        }
        savedParent = parent;
        savedIndex = parent.indexOfChild(this);
        savedParams = getLayoutParams();
        parent.removeView(this);
        content.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        savedOrientation = activity.getRequestedOrientation();
        if (lockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        hidStatusBar = statusBar
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
        if (hidStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Only the framework action bar is checked here. The library's fullscreen also hides the
        // AppCompat support action bar, so an AppCompat toolbar can stay visible with this stub.
        ActionBar bar = actionBar ? activity.getActionBar() : null;
        hidActionBar = bar != null && bar.isShowing();
        if (hidActionBar) {
            bar.hide();
        }
        savedBackVisibility = backButton.getVisibility();
        backButton.setVisibility(View.VISIBLE);
        fullscreen = true;
        setFocusableInTouchMode(true);
        requestFocus();
        report((cb, u, o) -> cb.onEnterFullscreen(u, o));
        return this;
    }

    private void quitFullscreen() {
        if (!fullscreen) {
            return;
        }
        fullscreen = false;
        Activity activity = findActivity(getContext());
        ViewGroup content = (ViewGroup) getParent();
        if (content != null) {
            content.removeView(this);
        }
        if (savedParent != null) {
            int index = Math.min(savedIndex, savedParent.getChildCount());
            if (savedParams != null) {
                savedParent.addView(this, index, savedParams);
            } else {
                savedParent.addView(this, index);
            }
        }
        savedParent = null;
        savedParams = null;
        if (activity != null) {
            activity.setRequestedOrientation(savedOrientation);
            if (hidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            ActionBar bar = activity.getActionBar();
            if (hidActionBar && bar != null) {
                bar.show();
            }
        }
        backButton.setVisibility(savedBackVisibility);
        setFocusableInTouchMode(false);
        report((cb, u, o) -> cb.onQuitFullscreen(u, o));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The library leaves the back key to the activity, which calls
        // GSYVideoManager.backFromWindowFull from onBackPressed. This stub catches the key itself
        // while in fullscreen: it consumes both the down and up events and quits on the release.
        if (fullscreen && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                quitFullscreen();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // ---- helpers ----

    private interface Event {
        void send(VideoAllCallBack callBack, String url, Object[] objects);
    }

    /** Sends an event to the callback; the mute setting it may change applies at once. */
    private void report(Event event) {
        if (callBack != null) {
            event.send(callBack, url, new Object[]{title, this});
        }
        applyVolume();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private static LayoutParams matchParent() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
