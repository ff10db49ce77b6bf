package app.image.util;

/**
 * {@link ResourceUtils} under the name that the More tab and the DorleRio bag call.
 */
public class ResourcesUtils extends ResourceUtils {
}
