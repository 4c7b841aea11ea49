package angtrim.com.fivestarslibrary;

/**
 * Part of the stand-in for the five-stars rate dialog library: called for the "not now" button.
 */
public interface NotNowListener {
    void OnNotNowReview();
}
