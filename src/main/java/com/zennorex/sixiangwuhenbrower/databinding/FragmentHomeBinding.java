/*
 * Gives typed access to the views of the home screen layout, whose root is a NestedScrollView.
 * Both inflate methods inflate that layout and pass the result to bind, which can also be called
 * on a tree built elsewhere. bind looks up each required descendant by ID and stores the root
 * itself in rootScroll. It then builds a binding from all of them, or throws a
 * NullPointerException naming the first ID that did not resolve. Nothing here sets text,
 * listeners, adapters or visibility; each view keeps whatever state the layout or later callers
 * give it.
 */
package com.zennorex.sixiangwuhenbrower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.widget.MonoView;

/**
 * An instance is only as complete as the tree passed to bind. Once built, no field can be
 * reassigned, so replacing the view tree means calling bind or inflate again for a new instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the scrolling layout. It is the same object as rootScroll, so scrolling through either
   * field moves the same view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout btnSwap;

  @NonNull
  public final LinearLayout engineBtn;

  @NonNull
  public final ImageView engineChevron;

  /**
   * Declared with the app's MonoView type, so bind needs the view with this ID to be that class or
   * a subclass of it.
   */
  @NonNull
  public final MonoView engineMono;

  @NonNull
  public final LinearLayout heroBadge;

  @NonNull
  public final TextView heroBrandTitle;

  @NonNull
  public final TextView heroDate;

  @NonNull
  public final ImageButton heroScan;

  @NonNull
  public final LinearLayout heroSection;

  @NonNull
  public final TextView heroTitle1;

  @NonNull
  public final TextView heroTitle2;

  @NonNull
  public final ImageButton heroTools;

  @NonNull
  public final TextView homeFooter;

  /**
   * Filled from the root by a cast, not by an ID lookup. It never refers to a separate scroll view
   * nested inside the tree.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  /**
   * This class sets neither an adapter nor a layout manager on hotList or quickSites. bind only
   * locates them.
   */
  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final ProgressBar hotProgress;

  @NonNull
  public final LinearLayout hotState;

  @NonNull
  public final TextView hotStateText;

  @NonNull
  public final TextView incognitoHint;

  @NonNull
  public final LinearLayout incognitoToggle;

  @NonNull
  public final ImageView incognitoToggleIcon;

  @NonNull
  public final TextView incognitoToggleText;

  @NonNull
  public final RecyclerView quickSites;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final ImageButton searchScanBtn;

  @NonNull
  public final LinearLayout shieldCard;

  @NonNull
  public final TextView shieldDesc;

  @NonNull
  public final TextView shieldTitle;

  @NonNull
  public final ImageView swapIcon;

  @NonNull
  public final LinearLayout tabBaidu;

  @NonNull
  public final ImageView tabBaiduIcon;

  @NonNull
  public final TextView tabBaiduText;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final LinearLayout tabNetease;

  @NonNull
  public final ImageView tabNeteaseIcon;

  @NonNull
  public final TextView tabNeteaseText;

  /**
   * Public and unchecked: it stores every argument as given. Only bind ensures the fields are
   * non-null and that rootScroll and rootView are one object.
   */
  public FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout btnSwap, @NonNull LinearLayout engineBtn,
      @NonNull ImageView engineChevron, @NonNull MonoView engineMono,
      @NonNull LinearLayout heroBadge, @NonNull TextView heroBrandTitle,
      @NonNull TextView heroDate, @NonNull ImageButton heroScan, @NonNull LinearLayout heroSection,
      @NonNull TextView heroTitle1, @NonNull TextView heroTitle2, @NonNull ImageButton heroTools,
      @NonNull TextView homeFooter, @NonNull NestedScrollView rootScroll,
      @NonNull RecyclerView hotList, @NonNull ProgressBar hotProgress,
      @NonNull LinearLayout hotState, @NonNull TextView hotStateText,
      @NonNull TextView incognitoHint, @NonNull LinearLayout incognitoToggle,
      @NonNull ImageView incognitoToggleIcon, @NonNull TextView incognitoToggleText,
      @NonNull RecyclerView quickSites, @NonNull LinearLayout searchBox,
      @NonNull TextView searchHintText, @NonNull ImageButton searchScanBtn,
      @NonNull LinearLayout shieldCard, @NonNull TextView shieldDesc,
      @NonNull TextView shieldTitle, @NonNull ImageView swapIcon, @NonNull LinearLayout tabBaidu,
      @NonNull ImageView tabBaiduIcon, @NonNull TextView tabBaiduText,
      @NonNull View tabIndicator, @NonNull LinearLayout tabNetease,
      @NonNull ImageView tabNeteaseIcon, @NonNull TextView tabNeteaseText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnSwap = btnSwap;
    this.engineBtn = engineBtn;
    this.engineChevron = engineChevron;
    this.engineMono = engineMono;
    this.heroBadge = heroBadge;
    this.heroBrandTitle = heroBrandTitle;
    this.heroDate = heroDate;
    this.heroScan = heroScan;
    this.heroSection = heroSection;
    this.heroTitle1 = heroTitle1;
    this.heroTitle2 = heroTitle2;
    this.heroTools = heroTools;
    this.homeFooter = homeFooter;
    this.rootScroll = rootScroll;
    this.hotList = hotList;
    this.hotProgress = hotProgress;
    this.hotState = hotState;
    this.hotStateText = hotStateText;
    this.incognitoHint = incognitoHint;
    this.incognitoToggle = incognitoToggle;
    this.incognitoToggleIcon = incognitoToggleIcon;
    this.incognitoToggleText = incognitoToggleText;
    this.quickSites = quickSites;
    this.searchBox = searchBox;
    this.searchHintText = searchHintText;
    this.searchScanBtn = searchScanBtn;
    this.shieldCard = shieldCard;
    this.shieldDesc = shieldDesc;
    this.shieldTitle = shieldTitle;
    this.swapIcon = swapIcon;
    this.tabBaidu = tabBaidu;
    this.tabBaiduIcon = tabBaiduIcon;
    this.tabBaiduText = tabBaiduText;
    this.tabIndicator = tabIndicator;
    this.tabNetease = tabNetease;
    this.tabNeteaseIcon = tabNeteaseIcon;
    this.tabNeteaseText = tabNeteaseText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root typed as NestedScrollView, so callers can use scroll methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters are generated for the root. Its width and
    // height attributes from the layout are therefore not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent instead of the inflated root.
    // Inflating detached keeps root as the layout's own NestedScrollView, which the casts inside
    // bind depend on. The parent is still passed so the inflater can build layout parameters of
    // the parent's type.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a lookup fails, the exception is thrown while the new view is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the IDs, so when several views are missing only
      // the first in that order is reported. With adContainer and tabIndicator both absent, the
      // message names adContainer.
      id = R.id.adContainer;
      // findChildViewById searches each subtree under the root. Nested views, such as the icon and
      // text inside a tab row, are found from the root without binding their container first.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnSwap;
      LinearLayout btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.engineBtn;
      LinearLayout engineBtn = ViewBindings.findChildViewById(rootView, id);
      if (engineBtn == null) {
        break missingId;
      }

      id = R.id.engineChevron;
      ImageView engineChevron = ViewBindings.findChildViewById(rootView, id);
      if (engineChevron == null) {
        break missingId;
      }

      id = R.id.engineMono;
      // The generic result is cast to MonoView on assignment. A view with this ID but of another
      // class raises ClassCastException here rather than the missing-view message.
      MonoView engineMono = ViewBindings.findChildViewById(rootView, id);
      if (engineMono == null) {
        break missingId;
      }

      id = R.id.heroBadge;
      LinearLayout heroBadge = ViewBindings.findChildViewById(rootView, id);
      if (heroBadge == null) {
        break missingId;
      }

      id = R.id.heroBrandTitle;
      TextView heroBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroBrandTitle == null) {
        break missingId;
      }

      id = R.id.heroDate;
      TextView heroDate = ViewBindings.findChildViewById(rootView, id);
      if (heroDate == null) {
        break missingId;
      }

      id = R.id.heroScan;
      ImageButton heroScan = ViewBindings.findChildViewById(rootView, id);
      if (heroScan == null) {
        break missingId;
      }

      id = R.id.heroSection;
      LinearLayout heroSection = ViewBindings.findChildViewById(rootView, id);
      if (heroSection == null) {
        break missingId;
      }

      id = R.id.heroTitle1;
      TextView heroTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle1 == null) {
        break missingId;
      }

      id = R.id.heroTitle2;
      TextView heroTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle2 == null) {
        break missingId;
      }

      id = R.id.heroTools;
      ImageButton heroTools = ViewBindings.findChildViewById(rootView, id);
      if (heroTools == null) {
        break missingId;
      }

      id = R.id.homeFooter;
      TextView homeFooter = ViewBindings.findChildViewById(rootView, id);
      if (homeFooter == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a NestedScrollView. It only runs
      // once every earlier lookup has succeeded, so a missing earlier view is reported first as a
      // NullPointerException.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      id = R.id.hotList;
      // If the layout holds more than one view with this ID, findViewById binds the first match in
      // traversal order. The others are not reachable through this binding.
      RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.hotProgress;
      // Each step overwrites id before its lookup. After a break, id still holds the ID that
      // failed, and the message built after the block relies on that.
      ProgressBar hotProgress = ViewBindings.findChildViewById(rootView, id);
      if (hotProgress == null) {
        break missingId;
      }

      id = R.id.hotState;
      LinearLayout hotState = ViewBindings.findChildViewById(rootView, id);
      if (hotState == null) {
        break missingId;
      }

      id = R.id.hotStateText;
      TextView hotStateText = ViewBindings.findChildViewById(rootView, id);
      if (hotStateText == null) {
        break missingId;
      }

      id = R.id.incognitoHint;
      TextView incognitoHint = ViewBindings.findChildViewById(rootView, id);
      if (incognitoHint == null) {
        break missingId;
      }

      id = R.id.incognitoToggle;
      LinearLayout incognitoToggle = ViewBindings.findChildViewById(rootView, id);
      if (incognitoToggle == null) {
        break missingId;
      }

      id = R.id.incognitoToggleIcon;
      ImageView incognitoToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (incognitoToggleIcon == null) {
        break missingId;
      }

      id = R.id.incognitoToggleText;
      TextView incognitoToggleText = ViewBindings.findChildViewById(rootView, id);
      if (incognitoToggleText == null) {
        break missingId;
      }

      id = R.id.quickSites;
      // Same list type as hotList, and the two are told apart only by their IDs. Swapping the IDs
      // in the layout would silently swap these fields.
      RecyclerView quickSites = ViewBindings.findChildViewById(rootView, id);
      if (quickSites == null) {
        break missingId;
      }

      id = R.id.searchBox;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchHintText;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      id = R.id.searchScanBtn;
      ImageButton searchScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchScanBtn == null) {
        break missingId;
      }

      id = R.id.shieldCard;
      LinearLayout shieldCard = ViewBindings.findChildViewById(rootView, id);
      if (shieldCard == null) {
        break missingId;
      }

      id = R.id.shieldDesc;
      TextView shieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (shieldDesc == null) {
        break missingId;
      }

      id = R.id.shieldTitle;
      TextView shieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (shieldTitle == null) {
        break missingId;
      }

      id = R.id.swapIcon;
      ImageView swapIcon = ViewBindings.findChildViewById(rootView, id);
      if (swapIcon == null) {
        break missingId;
      }

      id = R.id.tabBaidu;
      LinearLayout tabBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tabBaidu == null) {
        break missingId;
      }

      id = R.id.tabBaiduIcon;
      ImageView tabBaiduIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabBaiduIcon == null) {
        break missingId;
      }

      id = R.id.tabBaiduText;
      TextView tabBaiduText = ViewBindings.findChildViewById(rootView, id);
      if (tabBaiduText == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      // Bound as a plain View, so any view class carrying this ID satisfies the lookup. The cast
      // on assignment cannot fail here.
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabNetease;
      LinearLayout tabNetease = ViewBindings.findChildViewById(rootView, id);
      if (tabNetease == null) {
        break missingId;
      }

      id = R.id.tabNeteaseIcon;
      ImageView tabNeteaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabNeteaseIcon == null) {
        break missingId;
      }

      id = R.id.tabNeteaseText;
      // Last required lookup. Passing it means every ID resolved, and the id variable is no longer
      // read.
      TextView tabNeteaseText = ViewBindings.findChildViewById(rootView, id);
      if (tabNeteaseText == null) {
        break missingId;
      }

      // rootView is cast again even though rootScroll holds the same cast root, so both fields end
      // up as one object.
      return new FragmentHomeBinding((NestedScrollView) rootView, adContainer, btnSwap, engineBtn,
          engineChevron, engineMono, heroBadge, heroBrandTitle, heroDate, heroScan, heroSection,
          heroTitle1, heroTitle2, heroTools, homeFooter, rootScroll, hotList, hotProgress, hotState,
          hotStateText, incognitoHint, incognitoToggle, incognitoToggleIcon, incognitoToggleText,
          quickSites, searchBox, searchHintText, searchScanBtn, shieldCard, shieldDesc, shieldTitle,
          swapIcon, tabBaidu, tabBaiduIcon, tabBaiduText, tabIndicator, tabNetease, tabNeteaseIcon,
          tabNeteaseText);
    }
    // The name has the form "package:type/entry". A missing hotList yields "Missing required view
    // with ID: com.zennorex.sixiangwuhenbrower:id/hotList".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because every successful path returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
