package cn.briroza.robot;

/**
 * Ids of the binding variables and bindable bean properties (what the data-binding toolchain
 * generates). The Impl classes and the observable beans refer to them by these names.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int clickListener = 2;

  public static final int data = 3;

  public static final int itemP = 6;

  public static final int midName = 7;

  public static final int mobile = 8;

  public static final int position = 10;

  public static final int user = 11;
}
