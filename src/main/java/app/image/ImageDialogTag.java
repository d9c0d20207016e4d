package app.image;

/**
 * Names the fragment tag of the record image dialog (its simple class name).
 */
public final class ImageDialogTag {
    private ImageDialogTag() {
    }
}
