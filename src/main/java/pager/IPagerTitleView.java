package pager;

/** A tab title of a pager navigator: told when its page is selected and when it is not. */
public interface IPagerTitleView {

    void onSelected(int index);

    void onDeselected(int index);
}
