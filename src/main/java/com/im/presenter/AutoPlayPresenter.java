/*
 * Runs one shared video player that moves between rows of a RecyclerView list. After init, a
 * scroll listener waits for scrolling to stop, finds the first child row whose player container is
 * fully on screen and, on Wi-Fi, moves the single DKVideoView into that row and starts it. A
 * child-detach listener releases the player when its row leaves the window outside fullscreen.
 * mCurPos holds the row that has the player (-1 for none) and is shared by play, releaseVideoView
 * and the idle-state callback. Subclasses can hook in through onPlay, addExtraView and setMute.
 */
package com.im.presenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dv.videoplayer.controller.NewsVideoController;
import com.dv.videoplayer.player.DKVideoView;
import com.dv.videoplayer.player.DKVideoViewManager;
import com.dv.videoplayer.view.CompleteView;
import com.dv.videoplayer.view.NewsErrorView;
import com.dv.videoplayer.view.NewsGestureView;
import com.dv.videoplayer.view.NewsListTitleView;
import com.dv.videoplayer.view.NewsVodControlView;
import com.dv.videoplayer.view.SquarePrepareView;
import com.im.adater.SquareListAdapter;
import com.im.adater.SquareSearchListAdapter;
import com.im.bean.PlayInfo;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.NetWorkUtils;
import com.dordabex.im.R;

/**
 * 列表页 列表自动播放 处理
 */

public class AutoPlayPresenter {

    /**
     * Layout position of the row that currently holds the player, or -1 when none does; play
     * compares against it to skip restarting the same row and to release a different one first.
     */
    protected int mCurPos = -1;

    protected RecyclerView recyclerView;
    protected Activity activity;

    protected DKVideoView mVideoView;
    private NewsVideoController mController;
    protected SquarePrepareView mNewsPrepareView;
    private NewsErrorView mErrorView;
    private CompleteView mCompleteView;
    private NewsListTitleView mTitleView;
    private NewsVodControlView newsVodControlView;

    /**
     * Gates only the scroll-idle autoplay; startPlay plays regardless of this flag.
     */
    private boolean isAutoPlay = true;

    /**
     * Hidden so that every instance gets a PlayInfo, which both play overloads dereference without
     * a null check.
     */
    private AutoPlayPresenter(){
    }

    /**
     * Turns an adapter item into its video URL, title and thumbnail URL for both play overloads.
     */
    protected PlayInfo playInfo;

    public AutoPlayPresenter(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }

    /**
     * Order matters: initVideoView needs activity, and bindListener needs both fields set. Calling
     * init again adds another set of list listeners.
     */
    public void init(Activity activity, RecyclerView recyclerView){
        this.activity = activity;
        this.recyclerView = recyclerView;
        initVideoView();
        bindListener();
    }

    /**
     * Builds the one player and controller that every row reuses. An exception is printed and
     * swallowed, so some fields may stay null; later play calls then fail inside their own catch.
     */
    private void initVideoView() {
        try{
            if(activity != null){
                mVideoView = new DKVideoView(activity);
                mVideoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }

                    @Override
                    public void onPlayStateChanged(int playState) {
                        // On state 0 (idle, per the case comment) the player is taken out of its
                        // row and mCurPos is cleared, so the next play call on any row starts
                        // fresh.
                        switch (playState) {
                            // 空闲状态：从容器中移除播放器
                            case 0:
                                removeViewFormParent(mVideoView);
                                mCurPos = -1;
                                break;
                        }
                    }
                });
                mController = new NewsVideoController(activity);
                mNewsPrepareView = new SquarePrepareView(activity);
                mNewsPrepareView.setClickStart();
                mController.addControlComponent(mNewsPrepareView);
                mErrorView = new NewsErrorView(activity);
                mCompleteView = new CompleteView(activity);
                mController.addControlComponent(mCompleteView);
                mTitleView = new NewsListTitleView(activity);
                mController.addControlComponent(mTitleView);
                newsVodControlView = new NewsVodControlView(activity);
                mController.addControlComponent(newsVodControlView);
                mController.addControlComponent(new NewsGestureView(activity));
                mController.setSimplePortraitMode(false);
                mController.setEnableOrientation(true);
                mVideoView.setVideoController(mController);
                // The prepare view only reports where a thumbnail goes; the actual image load is
                // done here.
                mNewsPrepareView.setOnLoadThumbCallback(new SquarePrepareView.OnLoadThumbCallback() {
                    @Override
                    public void onLoadThumb(ImageView imageView, String imgUrl) {
                        ImgLoadUtil.loadWrapRectangle(activity, imgUrl, imageView);
                    }
                });

                // Subclass hook, called after all default components are added and before any row
                // plays.
                addExtraView(mController);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindListener() {
        if(recyclerView != null && activity != null){
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    super.onScrollStateChanged(rv, newState);
                    //当RecyclerView滑动停止时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only the state that follows a stopped scroll triggers the search;
                        // dragging and settling are ignored.
                        if (rv == null) return;
                        if (!isAutoPlay) return;
                        int childCount = rv.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View itemView = rv.getChildAt(i);
                            SquareListAdapter.SquareViewHolder viewHolder;
                            if (itemView != null) {
                                try{
                                    // Rows whose tag is not a SquareListAdapter.SquareViewHolder
                                    // throw here; the catch prints the error and the loop moves on
                                    // to the next child.
                                    viewHolder = (SquareListAdapter.SquareViewHolder) itemView.getTag();
                                    Rect rect = new Rect();
                                    viewHolder.playerContainer.getLocalVisibleRect(rect);
                                    int height = viewHolder.playerContainer.getHeight();
                                    // getLocalVisibleRect gives the visible part in the
                                    // container's own coordinates. Example: a 200px container
                                    // fully on screen gives top 0, bottom 200 and plays; with 30px
                                    // clipped at the top, top is 30 and it is skipped. Height 0 is
                                    // excluded so that an unmeasured container (rect 0..0) does
                                    // not match.
                                    if (rect.top == 0 && height != 0 && rect.bottom == height) {//整个播放器都在屏幕上时才播放
                                        autoPlay(viewHolder);
                                        // Stops at the first match, so at most one row is started
                                        // per stop.
                                        break;
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                        }
                    }

                }
            });
            //有视频在播放的item被移出屏幕（且非全屏）时，释放视频
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // Runs for every detached row; rows without a player container are skipped.
                    FrameLayout playerContainer = view.findViewById(R.id.player_container);
                    if (playerContainer == null) return;
                    View v = playerContainer.getChildAt(0);
                    // Checks child 0 because play inserts the player at index 0. The fullscreen
                    // case is excluded because a fullscreen player keeps playing while its row is
                    // off screen.
                    if (v != null && v == mVideoView && !mVideoView.isFullScreen()) {
                        releaseVideoView();
                    }
                }
            });

            // A 1px scroll down and back ends in SCROLL_STATE_IDLE, so the autoplay search runs
            // once for the first layout without the user scrolling.
            recyclerView.smoothScrollBy(0, 1);
            recyclerView.smoothScrollBy(0, -1);
        }

    }

    /**
     * Autoplay happens only on Wi-Fi; on other networks nothing starts. startPlay does not make
     * this check.
     */
    private void autoPlay(SquareListAdapter.SquareViewHolder holder) {
        if (NetWorkUtils.isWifiConnected()) {
            play(holder, 0L);
        }
    }

    /**
     * Flow: skip if this row already plays, release any other row, read the row's item through
     * playInfo, set the URL and title, move the player into this row, register it, start it, apply
     * sound, then record the position.
     */
    private void play(SquareListAdapter.SquareViewHolder viewHolder, long startPosition){
        if(viewHolder == null) return;
        try{
            SquareListAdapter squareListAdapter = (SquareListAdapter) recyclerView.getAdapter();
            int position = viewHolder.getLayoutPosition();
            // Same row as the current one: nothing to do, so playback is not restarted.
            if (mCurPos == position) return;
            // Releasing first resets orientation, the manager entry and mCurPos before the player
            // moves.
            if (mCurPos != -1) {
                releaseVideoView();
            }
            SquarePrepareView squarePrepareView = viewHolder.squarePrepareView;
            if(squarePrepareView == null) return;
            Object bean = squareListAdapter.getDatas().get(position);
            String videoUrl = playInfo.getVideoUrl(bean);
            String title = playInfo.getTitle(bean);
            String imgUrl = playInfo.getThumbUrl(bean);

            // Null values from playInfo become empty strings, so the player and views are never
            // handed null.
            videoUrl = videoUrl == null?"":videoUrl;
            title = title == null?"":title;
            imgUrl = imgUrl == null?"":imgUrl;

            mVideoView.setUrl(videoUrl);
            mTitleView.setTitle(title);

            mController.addControlComponent(squarePrepareView, true);
            mController.setEnableOrientation(true);
            // A View can have only one parent, so the player must leave its previous row before
            // addView; a second parent would throw IllegalStateException.
            removeViewFormParent(mVideoView);
            squarePrepareView.setThumbURL(imgUrl);
            if(mNewsPrepareView != null){
                mNewsPrepareView.setThumbURL(imgUrl);
            }
            mVideoView.getVideoBgView();
            viewHolder.playerContainer.addView(mVideoView, 0);
            // Registered under the tag "list" so that releaseVideoView can remove it by the same
            // tag.
            getVideoViewManager().add(mVideoView, "list");
            mVideoView.setLooping(true);
            // Only a positive offset seeks; 0 or less plays from the start.
            if(startPosition > 0){
                mVideoView.skipPositionWhenPlay(startPosition);
            }
            mVideoView.start();
            // Called after start so that a subclass override of setMute decides the sound for
            // every new playback.
            setMute();
            // Set only after the start succeeded; an exception above leaves mCurPos as it was, -1
            // if a release already ran.
            mCurPos = position;
            onPlay(viewHolder, bean, position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the list overload, for rows of the search adapter, without the getVideoBgView
     * call.
     */
    private void play(SquareSearchListAdapter.SquareViewHolder viewHolder, long startPosition){
        if(viewHolder == null) return;
        try{
            SquareSearchListAdapter squareListAdapter = (SquareSearchListAdapter) recyclerView.getAdapter();
            int position = viewHolder.getLayoutPosition();
            if (mCurPos == position) return;
            if (mCurPos != -1) {
                releaseVideoView();
            }
            SquarePrepareView squarePrepareView = viewHolder.squarePrepareView;
            if(squarePrepareView == null) return;
            Object bean = squareListAdapter.getDatas().get(position);
            String videoUrl = playInfo.getVideoUrl(bean);
            String title = playInfo.getTitle(bean);
            String imgUrl = playInfo.getThumbUrl(bean);

            videoUrl = videoUrl == null?"":videoUrl;
            title = title == null?"":title;
            imgUrl = imgUrl == null?"":imgUrl;

            mVideoView.setUrl(videoUrl);
            mTitleView.setTitle(title);

            mController.addControlComponent(squarePrepareView, true);
            mController.setEnableOrientation(true);
            removeViewFormParent(mVideoView);
            squarePrepareView.setThumbURL(imgUrl);
            if(mNewsPrepareView != null){
                mNewsPrepareView.setThumbURL(imgUrl);
            }
            viewHolder.playerContainer.addView(mVideoView, 0);
            getVideoViewManager().add(mVideoView, "list");
            mVideoView.setLooping(true);
            if(startPosition > 0){
                mVideoView.skipPositionWhenPlay(startPosition);
            }
            mVideoView.start();
            setMute();
            mCurPos = position;
            onPlay(viewHolder, bean, position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Subclass hook called after a list row has started playing and mCurPos is set.
     */
    protected void onPlay(SquareListAdapter.SquareViewHolder viewHolder, Object bean, int position){
    }

    /**
     * Subclass hook called after a search row has started playing.
     */
    protected void onPlay(SquareSearchListAdapter.SquareViewHolder viewHolder, Object bean, int position){
    }

    public void startPlay(int position){
        startPlay(position, 0L);
    }

    /**
     * position counts data items without headers. Example: with 1 header, position 3 looks up
     * layout position 4. If that row is not laid out, the holder is null and nothing plays. Unlike
     * autoplay, this ignores isAutoPlay and the Wi-Fi check.
     */
    public void startPlay(int position, long startPosition){
        if(recyclerView != null){
            RecyclerView.ViewHolder linearVideoHolder = null;
            try{
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if(adapter != null && adapter instanceof SquareListAdapter){
                    int realPosition = position + ((SquareListAdapter) adapter).getHeaderLayoutCount();
                    linearVideoHolder = recyclerView.findViewHolderForLayoutPosition(realPosition);
                }
                if(adapter != null && adapter instanceof SquareSearchListAdapter){
                    int realPosition = position + ((SquareSearchListAdapter) adapter).getHeaderLayoutCount();
                    linearVideoHolder = recyclerView.findViewHolderForLayoutPosition(realPosition);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            if(linearVideoHolder != null && linearVideoHolder instanceof SquareListAdapter.SquareViewHolder){
                play((SquareListAdapter.SquareViewHolder) linearVideoHolder, startPosition);
            }
            if(linearVideoHolder != null && linearVideoHolder instanceof SquareSearchListAdapter.SquareViewHolder){
                play((SquareSearchListAdapter.SquareViewHolder) linearVideoHolder, startPosition);
            }
        }
    }

    /**
     * Removes the view only when its parent is a FrameLayout; other parents are left alone.
     */
    private void removeViewFormParent(View v) {
        if(v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    /**
     * Empty by default; subclasses add their own controller components here.
     */
    protected void addExtraView(NewsVideoController controller){
    }

    /**
     * Stops playback, leaves fullscreen if needed, forces portrait, clears mCurPos and drops the
     * "list" entry. Each step is skipped when its field is null, and any exception is printed and
     * swallowed.
     */
    public void releaseVideoView() {
        try{
            if(mController != null){
                mController.setEnableOrientation(false);
            }
            if (mVideoView != null) {
                mVideoView.release();
                if(mVideoView.isFullScreen()){
                    mVideoView.stopFullScreen();
                }
            }
            if(activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mCurPos = -1;
            getVideoViewManager().remove("list");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private DKVideoViewManager getVideoViewManager() {
        return DKVideoViewManager.instance();
    }


    /**
     * Restarts only when a row holds the player; after a release mCurPos is -1 and nothing
     * resumes.
     */
    public void onResume(){
        if(mCurPos != -1 && mVideoView != null){
            mVideoView.start();
        }
    }

    /**
     * Pauses only while playing, so an idle or released player is left as it is.
     */
    public void onPause(){
        if(mVideoView != null && mVideoView.isPlaying()){
            mVideoView.pause();
        }
    }

    /**
     * Releasing here drops the orientation lock, resets mCurPos and removes the manager entry
     * along with the player.
     */
    public void onDestroy(){
        releaseVideoView();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.isAutoPlay = autoPlay;
    }

    /**
     * setMute(false) turns sound on, so every playback here starts with sound; subclasses can
     * override this to mute.
     */
    protected void setMute(){
        if(mVideoView != null){
            mVideoView.setMute(false);
        }
    }


}
