// Stand-in for com.torbelor.tsmviews.views.RoundedImageView from the maker's widget library (not
// published): an image view whose picture is clipped to a round shape.
package com.torbelor.tsmviews.views;

import android.content.Context;
import android.graphics.Outline;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * ImageView (driver and car photos) that shows its image inside an oval, a circle when the view is
 * square.
 */
public class RoundedImageView extends AppCompatImageView {

    private static final ViewOutlineProvider OVAL_OUTLINE = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    };

    public RoundedImageView(Context context) {
        super(context);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOutlineProvider(OVAL_OUTLINE);
        setClipToOutline(true);
    }
}
