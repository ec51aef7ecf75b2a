/*
 * Fragment pager adapter backed by two parallel lists. addFragment appends a fragment and its
 * title at the same index, which keeps getItem, getCount and getPageTitle aligned. A position
 * outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
 */
package jalritro.driverhandbook.main;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

  private final List fragments = new ArrayList();
  private final List titles = new ArrayList();

  public TabPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  // fragment shown at the given page
  @Override
  public Fragment getItem(int position) {
    return (Fragment) fragments.get(position);
  }

  public void addFragment(Fragment fragment, CharSequence title) {
    fragments.add(fragment);
    titles.add(title);
  }

  // number of pages
  @Override
  public int getCount() {
    return fragments.size();
  }

  // tab title of the given page
  @Override
  public CharSequence getPageTitle(int position) {
    return (CharSequence) titles.get(position);
  }
}
