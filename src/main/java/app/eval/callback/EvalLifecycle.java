/*
 * Control calls an evaluator exposes to stop, reset or cancel an assessment.
 */
package app.eval.callback;

public interface EvalLifecycle {
    void reset();

    void stop();

    void cancel();
}
