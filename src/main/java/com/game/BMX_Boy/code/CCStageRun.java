/*
 * Runs one stage of play: it builds the map and player, loads stages, and drives each frame's
 * update and render. Each frame either updates the single visible overlay menu or, when none is
 * visible, updates the map, player and HUD, then draws every layer. A banner-ad slide state
 * machine runs alongside: showBanner sets state 1 at offset -50, updateSlide moves the offset
 * toward 0, and hideBanner resets to state 0 at offset -1000. startStage also loads a background
 * per 30-stage group and starts a fade in.
 */
package com.game.BMX_Boy.code;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.adControler.FyAdControler;
import com.game.BMX_Boy.Menu.CCGameInf;
import com.game.BMX_Boy.Menu.CCHelp;
import com.game.BMX_Boy.Menu.CCMenuPause;
import com.game.BMX_Boy.Menu.CCMenuRate;
import com.game.BMX_Boy.Menu.CCMenuResult;
import com.game.BMX_Boy.Menu.CCMenuReward;
import com.game.BMX_Boy.Menu.CCMenuTip_Unlock;
import com.game.BMX_Boy.root.CCMain;
import com.game.BMX_Boy.root.CCObject;
import com.google.ads.AdSize;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

public class CCStageRun implements CCObject, OnActionCompleted {
	public int stageIndex;

	public final CCMap map;

	public final CCPlayer player;
	
	float slideOffset; // 广告滑动偏移量
    int slideState; // 广告滑动状态 (0:隐藏, 1:显示中, 2:隐藏中)
    boolean slideFinished; // 广告滑动完成标志
    int slideFrames; // 广告滑动帧数计数
    float slideTimer; // 广告滑动计时器 
    boolean animating; // 广告动画状态标志
    boolean bannerShown; // 广告是否已显示
    float bannerTimer; // 广告显示计时器
	public final CCMenuPause pauseMenu = new CCMenuPause(this);
	
	public final CCGameInf gameInfo = new CCGameInf(this);
	
	public final CCMenuResult resultMenu = new CCMenuResult(this);
	
	public final CCMenuTip_Unlock unlockTip = new CCMenuTip_Unlock(this);
	
	public final CCMenuRate rateMenu = new CCMenuRate(this);
	
	public final CCHelp helpMenu = new CCHelp(this);
	
	public final CCMenuReward rewardMenu = new CCMenuReward(this);
    public final RelativeLayout.LayoutParams layoutParams;
	
	public final CCMain main;
	
	/**
	 * Nonzero values skip all updates in update; fadeOutCompleted advances to the next stage only
	 * when it is 2.
	 */
	int fadeState;
	/**
	 * Background group (stage / 30) currently loaded; -1 forces the next startStage to load a
	 * texture.
	 */
	int lastBackground;
	
    /**
     * Slide speed in pixels per second, four banner heights: with a 50-pixel banner that is 200,
     * so -50 reaches 0 in 0.25 s.
     */
    static final int scrollSpeed = AdSize.BANNER.getHeight() * 4;
	public CCStageRun(final CCMain main) {
		this.main = main;
		map = new CCMap();
		player = new CCPlayer(this);
		fadeState = 0;
		lastBackground = -1;
		layoutParams = new RelativeLayout.LayoutParams(
	            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		 layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		 resetSlide();
	}

    /**
     * Wraps after the last stage: stageIndex 89 gives n = 90, which becomes 0.
     */
    public void nextStage() {
    	int n = stageIndex + 1;
		if (n >= 90 || n < 0) {
			n = 0;
		}
		resetSlide();
		startStage(n);
    }
	
	public void restartStage(int index) {
		// Clearing the cached group makes startStage reload the background even when the group is
		// unchanged.
		lastBackground = -1;
		startStage(index);
	}

	void startFadeIn(final int state, final float interval) {
		// Registers this object so the canvas calls back fadeInCompleted or fadeOutCompleted.
		Gbd.canvas.setCompletionListener(this);
		Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 0, interval);
		fadeState = state;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent e) {
		CCMain.input.onTouch(e);
		return false;
	}
	
	/**
	 * Returns to hidden state 0 with the offset parked at -1000, well past the -50 used when
	 * sliding.
	 */
	void resetSlide() {
        slideFinished = true;
        slideState = 0;
        slideOffset = -1000.0F;
        slideFrames = 0;
        slideTimer = 0.0F;
        animating = false;
        bannerShown = false;
        bannerTimer = 0.0F;
    }

	@Override
	public void update(float dt) {
		if (fadeState == 0) {
			helpMenu.update(dt);
			
			// Help blocks everything else; otherwise one menu updates, in the order reward, pause,
			// unlock, rate, result, and gameplay runs only when none is visible.
			if (!helpMenu.visible)
			{
			if(rewardMenu.visible){
				rewardMenu.update(dt);
			}else if (pauseMenu.visible) {
				pauseMenu.update(dt);
			}else if (unlockTip.visible) {
				unlockTip.update(dt);
			}
			else if (rateMenu.visible) {
				rateMenu.update(dt);
			}else if (resultMenu.visible) {
				resultMenu.update(dt);
			} else {
				CCMain.tracker.update();
				// The slide advances by main.deltaTime, not by the dt passed in.
				updateSlide(main.deltaTime);
				map.update(dt);
				player.update(dt);
				gameInfo.update(dt);
				if(CCMain.tracker.isTriggered() && CCMain.tracker.getType() == KeyEvent.KEYCODE_BACK){
					gameInfo.onPauseRequest();
				}
				// If this frame's back key or HUD opened the pause menu, the player's controls are
				// released.
				if (pauseMenu.visible) {
					player.releaseControls();
				}
			}
			}
		}
		// Drawing runs even while a fade is pending; the HUD is offset by 50 when a banner has
		// been received and skipped on the result screen.
		player.draw(map.scrollX, map.scrollY);
		map.render();
		if(!resultMenu.visible ){
			if(FyAdControler.isBannerReceived()){
				gameInfo.render(50);
			}
			else{
				gameInfo.render(0);
			}		
		}
		pauseMenu.render();
		if (unlockTip.visible) {
			unlockTip.render();
		}else if (rateMenu.visible) {
			rateMenu.draw();
		} else {
			resultMenu.render();
		}	
		helpMenu.render();

		rewardMenu.render();	
	}
	
	/**
	 * Hiding resets all slide state first, so showBanner starts a fresh slide-in, and only if a
	 * banner has been received.
	 */
	void refreshBanner() {
		this.hideBanner();
		this.showBanner();
	}
	
	void advanceSlide() {
		 switch (slideState )
		 {
		 // State 0 opens the banner; state 2 restarts the slide-in from the current offset once a
		 // banner exists; state 1 is left alone.
		 case 0:
			 this.showBanner();
	            break;
		 case 2:
			 if (FyAdControler.isBannerReceived()) {
			 slideFinished = false;
             slideState = 1;
             slideTimer = 0.0F;
			 }
			 break;
		 }
	 }

	final void markAnimating() {
		if (!animating) {
			animating = true;
		}
	}
	
	public void startStage(int stageIndex) {
		refreshBanner();
		// currentStage and the help choice use the index before the range check, so an
		// out-of-range value is stored there unwrapped.
		CCToolKit.currentStage = stageIndex;
		if(stageIndex == 0){
			helpMenu.show();
			helpMenu.startGuide();
			FyAdControler.hiddenBanner();
		}
		else{
			helpMenu.hide();
			helpMenu.stopGuide();
			FyAdControler.showBannerRightTop();
		}
		CCMusicPlay.playMusic(1, true);
		if (stageIndex >= 90 || stageIndex < 0) {
			stageIndex = 0;
		}
		CCMain.input.reset();	
		// every 30 stages share one background
		final int back = stageIndex / 30;
		// For example, stage 45 gives group 1 and loads scr_back2.tex; stages 30 to 59 reuse it
		// without reloading.
		if (lastBackground != back) {
			lastBackground = back;
			switch (back) {
			case 0:
	 	 		Gbd.canvas.loadText("scr_back1.tex",0, 0);
				break;
			case 1:
	 	 		Gbd.canvas.loadText("scr_back2.tex",0, 0);
				break;
			case 2:
	 	 		Gbd.canvas.loadText("scr_back3.tex",0, 0);
				break;
			}
		}
		startFadeIn(1, 0.5f);
		pauseMenu.visible = false;
		gameInfo.reset();
		gameInfo.setStage(stageIndex);
		this.stageIndex = stageIndex;
		player.loadStage(stageIndex);
		CCMakeEatContinue.make(map.eatList);
		// Reset right after the fade starts, so updates resume at once.
		this.fadeState = 0;
	}

	@Override
	public void resume() {
		if (!pauseMenu.visible) {
			if (!unlockTip.visible) {
				if (!resultMenu.visible) {
					// Returning from the reward flow clears the flag and restores the banner; any
					// other resume with no menu open pauses the game.
					if(rewardMenu.awaitingResume )
					{
						rewardMenu.awaitingResume = false;
						FyAdControler.showBannerRightTop();
						 this.restartSlide();
					}
					else
					{
					gameInfo.onPauseRequest();
					}
				}
			}
		}
		player.releaseControls();
	}
	

	@Override
	public void fadeInCompleted() {
		fadeState = 0;
	}

	@Override
	public void fadeOutCompleted() {
		switch (fadeState) {
		case 2:
			this.nextStage();
			break;
		}
	}
	
	
	
	 void restartSlide() {
        // Each of states 0, 1 and 2 resets the slide; other values do nothing.
        switch (slideState) {
            case 0:
            	resetSlide();
                break;
            case 1:
            	resetSlide();
                break;
            case 2:
                	resetSlide();
                break;
            default:
                break;
        }
    }
	
    public  void onBannerClosed() {
        // During a slide-in the banner is reopened; in states 0 and 2 it is hidden and its timer
        // cleared.
        switch (slideState) {
            case 0:
            	hideBanner();
            	bannerShown = false;
                bannerTimer = 0.0f;
                break;
            case 1:
            	showBanner();
                break;
            case 2:
            	hideBanner();
            	bannerShown = false;
            	bannerTimer = 0.0f;
                break;
        }
    }
	
	void clearSlideCounter() { 
        if (FyAdControler.isBannerReceived()) {
            slideFrames = 0;
            if (slideFrames < 0) {
                slideFrames = 0;
            }
        }
    }
	
	void updateSlide(float dt) {
		// Nothing moves until a banner is received and main.bannerLocked is false.
		if (FyAdControler.isBannerReceived() && !(main.bannerLocked)) {
			switch (slideState) {
			case 1:
				if (!slideFinished) {
					// At 200 px/s and dt 0.016 the offset goes from -50 to -46.8; it clamps at 0
					// and marks the slide finished.
					slideOffset += scrollSpeed * dt;
					if (slideOffset >= 0.0F) {
						slideOffset = 0.0F;
						slideFinished = true;
						slideTimer = 0.0F;
					}
					clearSlideCounter();
				}
				break;
			case 2:
				if (slideFinished) {
					this.hideBanner();
					
					break;
				}
				// Slides out until the offset reaches -50; a finished state-2 slide is hidden
				// instead.
				this.slideOffset -= CCStageRun.scrollSpeed * dt;
				if (this.slideOffset <= -50f) {
					this.slideFinished = true;
					this.slideTimer = 0f;
				}
				clearSlideCounter();
				break;
			default:
				if(slideState != 0)
				{
					this.hideBanner();
				}
				break;
			}
			// Outside slide-in, a received banner makes showBanner run each frame, switching back
			// to state 1.
			if(slideState != 1 )
			{
			if(!bannerShown)
			{
			if(FyAdControler.isBannerReceived())
			{
				bannerShown = true;
			}
			}
			if(bannerShown)
			{
				this.bannerTimer +=dt;
					showBanner();
		            animating = true;
			}
			}
			
		}
	}
	
	/**
	 * Resets the slide before telling the ad controller to hide, so state is 0 regardless of the
	 * controller.
	 */
	public void hideBanner() {
	 	resetSlide();
        FyAdControler.hiddenBanner();	   	 
	}
	void showBanner() {
		// Without a received banner the call changes nothing.
		if (FyAdControler.isBannerReceived()) {
   		                slideOffset = -50.0F;
   		                slideFinished = false;
   		                slideState = 1;
   		                slideFrames = 0;
   		                slideTimer = 0.0F;
   		            	bannerShown = false;
   		                bannerTimer = 0.0F;
                        FyAdControler.showBannerRightTop();
		}
	}
}
