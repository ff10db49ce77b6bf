package app.glide;

/**
 * Rounds all four corners by the same radius, as RoundedTransformation does.
 */
public class CornerTransformation extends RoundedTransformation {

    public CornerTransformation(float radius) {
        super(radius);
    }
}
