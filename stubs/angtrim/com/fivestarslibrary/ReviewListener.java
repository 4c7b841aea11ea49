package angtrim.com.fivestarslibrary;

/**
 * Part of the stand-in for the five-stars rate dialog library: called for a rating above the upper bound.
 */
public interface ReviewListener {
    void onReview(int numOfStars);
}
