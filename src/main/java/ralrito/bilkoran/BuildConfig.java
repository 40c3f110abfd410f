package ralrito.bilkoran;

public final class BuildConfig {

	public static final boolean DEBUG = false;

}
