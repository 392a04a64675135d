package app.res.drawable.controls.propertybar;

/**
 * The property bar of the annotation handlers.
 */
public class PropertyBar {
    /**
     * Told of the property changes made in the bar.
     */
    public interface AnnotListener {
    }
}
