/*
 * Turns a horizontal scroll view into a pager whose pages are itemWidth pixels wide and number
 * maxItem. Each touch goes to onTouch, which first offers it to the gesture detector and its
 * onFling callback. It then anchors on the finger's raw x and, on release, moves activeItem by at
 * most one page and smooth-scrolls to activeItem * itemWidth. Page changes from the release
 * handling and from setActiveItem are reported to the attached IPagingView, while onFling and
 * scroolToButNotRaiseEvent report nothing. Paging needs maxItem and itemWidth, set through
 * setParams or the three-argument constructor.
 */
package com.obrivel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.obrivel.utils.Logger;

public class HorizontalPagingScrollView extends HorizontalScrollView implements View.OnTouchListener, GestureDetector.OnGestureListener{
    /**
     * Fling thresholds, in pixels and pixels per second, read only by onFling.
     */
    private static final int SWIPE_MIN_DISTANCE = 300;
    private static final int SWIPE_THRESHOLD_VELOCITY = 300;
    /**
     * Divisor of itemWidth that gives the drag distance needed on release to change page.
     */
    private static final int SWIPE_PAGE_ON_FACTOR = 10;
    
    private IPagingView m_attachedActivity;
    private GestureDetector gestureDetector;
	private int scrollTo = 0;
	private int maxItem = 0;
	private int activeItem = 0;
	private float prevScrollX = 0;
	/**
	 * True until the first MOVE of a gesture takes the anchor again; UP sets it back.
	 */
	private boolean start = true;
	private int itemWidth = 0;
	private float currentScrollX;
	/**
	 * While true, onFling returns false at once, so only the UP handling in onTouch changes page
	 * on a swipe.
	 */
	private boolean flingDisable = true;
	
	/**
	 * In edit mode, no detector or touch listener is attached and the sizes stay 0.
	 */
	public HorizontalPagingScrollView(Context context, int maxItem, int itemWidth) {
		super(context);
		if (isInEditMode()) {
			
		} else {
			this.maxItem = maxItem;
			this.itemWidth = itemWidth;
			gestureDetector = new GestureDetector( this);
			setOnTouchListener(this);
		}
	}
	
	/**
	 * maxItem and itemWidth stay 0 until setParams, so every release scrolls back to x = 0.
	 */
	public HorizontalPagingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()) {
			
		} else {
			gestureDetector = new GestureDetector( this);
			setOnTouchListener(this);
		}
	}
	
	/**
	 * Tells the listener to show paging only when there are two or more items; if no listener is
	 * attached yet, nothing is told.
	 */
	public void setParams(int maxItem, int itemWidth) {
		this.maxItem = maxItem;
		this.itemWidth = itemWidth;
		Boolean l_showPaging = false;
		if (maxItem > 1) {
		    l_showPaging = true;
		}
		if (m_attachedActivity != null) {
		    m_attachedActivity.initPaging(l_showPaging);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    // A gesture the detector consumes returns here, skipping the anchor and page logic below.
	    if (gestureDetector.onTouchEvent(event)) {
	        return true;
	    }
	     
	    Boolean returnValue = gestureDetector.onTouchEvent(event);
        int x = (int)event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // a tap with no MOVE compares against where it went down
                prevScrollX = x;
                break;
            case MotionEvent.ACTION_UP:
                
                start = true;
                currentScrollX = x;

                // a drag longer than a tenth of the page width switches the page
                int minFactor = itemWidth / SWIPE_PAGE_ON_FACTOR;

                if (prevScrollX - currentScrollX > minFactor) {
                    // At the last page the index stays put, yet the view still snaps back to it.
                    if (activeItem < maxItem - 1){
                        activeItem++;
                        if (m_attachedActivity != null) {
                            m_attachedActivity.updatePaging(activeItem);
                        }
                    }
                    returnValue = true;
                } else if (currentScrollX - prevScrollX > minFactor) {
                    if (activeItem > 0){
                        activeItem--;
                        if (m_attachedActivity != null) {
                            m_attachedActivity.updatePaging(activeItem);
                        }
                    }
                    returnValue = true;
                } else {

                    // A drag of minFactor or less is consumed and snaps back to the current page.
                    returnValue = true;
                }
                scrollTo = activeItem * itemWidth;
                smoothScrollTo(scrollTo, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                
                // The anchor is taken again from the first MOVE, using raw screen x so scrolling
                // does not shift it.
                if (start) {
                    prevScrollX = x;
                    start = false;

                }
                break;
        }
                
	    return returnValue;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
	    if (flingDisable) {
	        return false;
	    }
		if (e1 == null || e2 == null) return false;
		boolean res = false;
		float ptx1 = e1.getX();
		float ptx2 = e2.getX();
		
		// A leftward swipe (start x minus end x over 300) advances; the listener is not told of
		// this change.
		if (ptx1 - ptx2 > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			if (activeItem < maxItem - 1)
				activeItem++;
			
			res = true;
		} else if (ptx2 - ptx1 > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			if (activeItem> 0)
				activeItem--;
			
            res = true;
		}
		// With neither swipe matched, this just snaps back to the current page.
		scrollTo = activeItem * itemWidth;
		smoothScrollTo(scrollTo, 0);
        
		return res;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {	
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		
		return false;
	}
	
	   public IPagingView getAttachedActivity() {
	        return m_attachedActivity;
	    }
	   
	    public void setAttachedActivity(IPagingView a_activity) {
	        m_attachedActivity = a_activity;
	    }
	    
	    /**
	     * Indexes outside 0 to maxItem - 1 are only logged; valid ones scroll without calling
	     * updatePaging.
	     */
	    public void scroolToButNotRaiseEvent(int a_index) {
	        Logger.Instance().info(String.format("HorizontalPagingScrollView -> trying to set active (not raising event) item t0 %d", a_index));
            if (a_index >= 0 && a_index < maxItem) {
                activeItem = a_index;
                scrollTo = activeItem*itemWidth;
                Logger.Instance().info(String.format("HorizontalPagingScrollView -> scrolling to %d",scrollTo));
                smoothScrollTo(scrollTo, 0);
            }
	        
	    }

	    /**
	     * Same bounds check as above, but a valid index is also reported to the listener before
	     * scrolling.
	     */
	    public void setActiveItem(int a_index) {
	        Logger.Instance().info(String.format("HorizontalPagingScrollView -> trying to set active item t0 %d", a_index));
	        if (a_index >= 0 && a_index < maxItem) {
                activeItem = a_index;
                if (m_attachedActivity != null) {
                    m_attachedActivity.updatePaging(activeItem);
                }    
                scrollTo = activeItem*itemWidth;
                Logger.Instance().info(String.format("HorizontalPagingScrollView -> scrolling to %d",scrollTo));
                smoothScrollTo(scrollTo, 0);
            }
	        
	    }
	    
	    public int getActiveItem() {
	        return activeItem;
	    }
	
}
