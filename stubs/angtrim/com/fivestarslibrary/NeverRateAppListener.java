package angtrim.com.fivestarslibrary;

/**
 * Part of the stand-in for the five-stars rate dialog library: called for the "never" button.
 */
public interface NeverRateAppListener {
    void OnNeverRateApp();
}
