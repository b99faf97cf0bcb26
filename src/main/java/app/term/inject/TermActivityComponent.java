package app.term.inject;

import com.norderel.addmusictovideo.feature.term.TermActivity;

/**
 * TermActivityInjector casts the object returned from generatedComponent() to this type.
 */
public interface TermActivityComponent {
    void injectTermActivity(TermActivity termActivity);
}
