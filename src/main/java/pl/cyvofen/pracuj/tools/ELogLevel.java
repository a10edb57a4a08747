package pl.cyvofen.pracuj.tools;

class ELogLevel {

  public final static int Fatal;
  public final static int Error;
  public final static int Warning;
  public final static int Info;

  // Static constructor
  // This code is guaranteed to run before anything else in this class
  static {
    // These are not compile-time constants, so reads are never inlined; nativeFill runs after
    // these zeros.
    Error = 0;
    Fatal = 0;
    Info = 0;
    Warning = 0;
    nativeFill();
  }

  private static native void nativeFill();
}
