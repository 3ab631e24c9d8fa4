package app.quiz;

import com.cysania.northamericanbirdidquiz.MainActivity;

/**
 * Adds only the activity reference to its superclass.
 */
public class MainActivityDelegate  extends c.b.b.a.a.b0.b_2 {
    public final MainActivity activity;    // reference to the main activity

    public MainActivityDelegate (MainActivity activity) {
        super();

        this.activity = activity;

        return;
    }
}
