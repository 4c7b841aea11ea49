package angtrim.com.fivestarslibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RatingBar;

/**
 * Stand-in for the five-stars rate dialog library, which no registry here serves: a dialog with a
 * title, a text, five stars and buttons to send the rating, for "not now" and for "never". A rating
 * at or below the upper bound goes to the negative listener, one above it to the review listener.
 * It keeps no count of how often it was asked for, so force mode changes nothing.
 */
public class FiveStarsDialog {

    private final Context context;
    private String title;
    private String rateText;
    private int starColor;
    private int upperBound;
    private ReviewListener reviewListener;
    private NegativeReviewListener negativeReviewListener;
    private NeverRateAppListener neverRateAppListener;
    private NotNowListener notNowListener;

    /**
     * The support address is ignored in this stub; the library mails it a low rating when no
     * negative review listener is set.
     */
    public FiveStarsDialog(Context context, String supportEmail) {
        this.context = context;
    }

    public FiveStarsDialog setRateText(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public FiveStarsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FiveStarsDialog setForceMode(boolean forceMode) {
        return this;
    }

    public FiveStarsDialog setStarColor(int starColor) {
        this.starColor = starColor;
        return this;
    }

    public FiveStarsDialog setUpperBound(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    public FiveStarsDialog setReviewListener(ReviewListener listener) {
        this.reviewListener = listener;
        return this;
    }

    public FiveStarsDialog setNegativeReviewListener(NegativeReviewListener listener) {
        this.negativeReviewListener = listener;
        return this;
    }

    public FiveStarsDialog setNeverRateAppListener(NeverRateAppListener listener) {
        this.neverRateAppListener = listener;
        return this;
    }

    public FiveStarsDialog setNotNowListener(NotNowListener listener) {
        this.notNowListener = listener;
        return this;
    }

    /** Shows the dialog at once. */
    public void showAfter(int numberOfAccess) {
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setProgressTintList(ColorStateList.valueOf(starColor));
        FrameLayout frame = new FrameLayout(context);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(rateText)
                .setView(frame)
                .setPositiveButton("Ok", (dialog, which) -> {
                    int stars = (int) ratingBar.getRating();
                    if (stars <= upperBound) {
                        negativeReviewListener.onNegativeReview(stars);
                    } else {
                        reviewListener.onReview(stars);
                    }
                })
                .setNeutralButton("Not now", (dialog, which) -> notNowListener.OnNotNowReview())
                .setNegativeButton("Never", (dialog, which) -> neverRateAppListener.OnNeverRateApp())
                .show();
    }
}
