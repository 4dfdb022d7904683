/*
 * Supplies the pages of a fragment pager: type picks which fragment class builds every page, and
 * each page gets the shared source string plus its own position. The count fixed at construction
 * sets how many pages there are.
 */
package app.clean.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellero.ql.ui.fragment.cleanup.IMCleanFragment;
import com.wellero.ql.ui.fragment.cleanup.QQCleanFragment;
import com.wellero.ql.ui.fragment.cleanup.WXCleanFragment;

import app.clean.core.StringDecoder;

public class CleanPagerAdapter extends FragmentPagerAdapter {
    public int count;
    public int type;
    public String source;

    public CleanPagerAdapter(FragmentManager fm, int count,int type, String source) {
        super(fm);
        this.count = count;
        this.type = type;
        this.source = source;
    }

    @Override
    public IMCleanFragment getItem(int position) {
        // Type 0 builds WXCleanFragment pages and type 1 builds QQCleanFragment pages; any other
        // value throws only when a page is first requested, not at construction.
        switch (type) {
            case 0:
                return new WXCleanFragment(source, position);
            case 1:
                return new QQCleanFragment(source, position);
            default:
                throw new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + type +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
