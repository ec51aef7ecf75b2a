package jalritro.driverhandbook.main;

import android.support.v4.b.ag;
import android.support.v4.b.au;
import android.support.v4.b.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages and titles are kept in two parallel lists. addFragment keeps them the same length, so one
 * position indexes both.
 */
public class TabPagerAdapter extends au {

  private final List fragments = new ArrayList();
  private final List titles = new ArrayList();

  public TabPagerAdapter(ag fm) {
    super(fm);
  }

  // fragment shown at the given page
  @Override
  public u a(int position) {
    return (u) fragments.get(position);
  }

  /**
   * Add all pages before the adapter is set on the pager.
   */
  public void addFragment(u fragment, CharSequence title) {
    fragments.add(fragment);
    titles.add(title);
  }

  // number of pages
  @Override
  public int b() {
    return fragments.size();
  }

  // tab title of the given page
  @Override
  public CharSequence b(int position) {
    return (CharSequence) titles.get(position);
  }
}
