package com.valronor.tabgroup;

public final class R
{
  public static final class drawable
  {
    public static final int ombre_gauche=0x7f020089;
  }

  public static final class string
  {
    public static final int app_name=0x7f040000;
  }

  public static final class style
  {
    public static final int AppTheme=0x7f050000;
  }
}
