package com.github.gfx.android.rvp;

public final
class R {
  private
  R() {
  }

  public static final
  class attr {
    public static final int reversed=0x7f0401d3;

    private
    attr() {
    }
  }

  public static final
  class styleable {
    public static final int[] ReversibleViewPager=new int[] { R.attr.reversed };
    public static final int ReversibleViewPager_reversed=0;

    private
    styleable() {
    }
  }
}
