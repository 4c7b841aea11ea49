package angtrim.com.fivestarslibrary;

/**
 * Part of the stand-in for the five-stars rate dialog library: called for a rating at or below the upper bound.
 */
public interface NegativeReviewListener {
    void onNegativeReview(int numOfStars);
}
