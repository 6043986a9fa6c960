package com.torbelor.tismartcab.client.presentation.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Show, hide and slide animations share one 200 ms duration and an accelerate-decelerate curve.
 */
public class AnimationUtil {

    private static final long DURATION_MILISENCONDS = 200L;

    // Circle Reveal:
    //--------------------------------------------------------------------------------------------

    public static Animator circleReveal(View view) {
        // The check is strictly greater than LOLLIPOP, so API 21 itself gets the alpha fade, not
        // the circular reveal.
        Animator animator = (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) ?
                circleRevealViewApi21(view) : circleRevealView(view);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(DURATION_MILISENCONDS);

        return animator;
    }

    /**
     * El primer valor es invisible y el ultimo valor visible:
     * a = alpha, 0 = completamente invisible, 1 = completamente visible
     */
    private static ObjectAnimator circleRevealView(final View view) {
        // The view is made visible at the start, so a hidden view shows while its alpha rises
        // and the fade is seen.
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });
        return objectAnimator;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Animator circleRevealViewApi21(final View view) {
        // Integer division gives the centre. For a 300x200 view the centre is (150,100) and the
        // radius is hypot(150,100) ≈ 180.3, the distance to a corner, so the circle covers the
        // whole view. A view not yet laid out has size 0 and gets a zero radius.
        int circleCenterX = view.getWidth() / 2;
        int circleCenterY = view.getHeight() / 2;

        // Valor del radio del circulo de manera diagonal:
        float finalRadius = (float) Math.hypot(circleCenterX, circleCenterY);

        // Animacion circular: aparece en el centro. de radio 0 hasta de la longitud del radio:
        Animator animator =
                ViewAnimationUtils.createCircularReveal(view, circleCenterX, circleCenterY, 0, finalRadius);

        // Visibility is set at the start, as in the fade, because the reveal clip only draws on a
        // visible view.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.setVisibility(View.VISIBLE);
            }
        });

        return animator;
    }

    // Circle Cover:
    //--------------------------------------------------------------------------------------------
    public static Animator circleCover(View view) {
        Animator animator = (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) ?
                circleCoverViewApi21(view) : circleCoverView(view);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(DURATION_MILISENCONDS);

        return animator;
    }

    /**
     * El primer valor siempre debe ser visible y el ultimo valor invisible:
     * a = alpha, 1 = completamente visible, 0 = completamente invisible
     */
    private static ObjectAnimator circleCoverView(final View view) {
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);
            }
        });
        return objectAnimator;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Animator circleCoverViewApi21(final View view) {
        int circleCenterX = view.getWidth() / 2;
        int circleCenterY = view.getHeight() / 2;

        // Valor del radio del circulo de manera diagonal:
        float finalRadius = (float) Math.hypot(circleCenterX, circleCenterY);

        // Animacion circular: se cierra hacia el centro, de la longitud del radio hasta radio 0:
        Animator animator =
                ViewAnimationUtils.createCircularReveal(view, circleCenterX, circleCenterY, finalRadius, 0);

        // INVISIBLE, not GONE, keeps the view's size, so a later reveal still has a width and
        // height to compute its centre from.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.INVISIBLE);
            }
        });

        return animator;
    }


    // Translation
    //--------------------------------------------------------------------------------------------
    public static ObjectAnimator translationY(View view, float mY) {
        // Animates the absolute "y" property (top plus translation), not translationY, so mY is a
        // position within the parent. The same applies to "x" below.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "y", mY);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(DURATION_MILISENCONDS);
        return animator;
    }

    public static ObjectAnimator translationX(View view, float mX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", mX);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(DURATION_MILISENCONDS);
        return animator;
    }


}
