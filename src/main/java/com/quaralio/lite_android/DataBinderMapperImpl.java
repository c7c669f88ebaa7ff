/*
 * Turns a root view plus an Android layout resource id into the generated data-binding object for
 * 171 of the app's layouts, and maps root-view tags back to layout ids. A static SparseIntArray,
 * filled once at class initialisation, turns each R.layout id into a local number from 1 to 171.
 * getDataBinder requires a tag on the root view, picks one of four switches by (number - 1) / 50,
 * and builds the binding only when the tag equals that layout's "layout/<name>_0" string.
 * getLayoutId resolves a tag to its R.layout field by reflection and checks it against the same
 * table. collectDependencies supplies two library mappers.
 */
package com.quaralio.lite_android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionButtonsBindingImpl;
import app.databinding.ActionCardBinding;
import app.databinding.AllGoalsBinding2;
import app.databinding.AppBarBinding2;
import app.databinding.AvatarHeaderBinding;
import app.databinding.SolterexStepBinding;
import app.databinding.CalendarHeaderBinding;
import app.databinding.CalendarLayoutBinding;
import app.databinding.CardActionBinding;
import app.databinding.CardItemBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.CategoryPagerBinding;
import app.databinding.ClickableCardBinding;
import app.databinding.ColleaguesSearchBinding;
import app.databinding.CommentItemBinding;
import app.databinding.CommentItemBinding2;
import app.databinding.CommentsInputBinding;
import app.databinding.CongratulationsBinding;
import app.databinding.CreatePostBinding2;
import app.databinding.DashboardBinding;
import app.databinding.DateRangeBinding;
import app.databinding.DrawerBinding;
import app.databinding.EditProfileBinding;
import app.databinding.EditTextBinding2;
import app.databinding.EmojiReviewBinding;
import app.databinding.EmployeeSearchBinding;
import app.databinding.ErrorStateLoaderBinding;
import app.databinding.ExFourDayBinding;
import app.databinding.FeedAttachmentBinding2;
import app.databinding.FeedBinding;
import app.databinding.FeedDetailsBinding2;
import app.databinding.FeedEventActionsBinding;
import app.databinding.FeedHeaderBinding;
import app.databinding.FeedItemBinding;
import app.databinding.FeedItemBinding3;
import app.databinding.FeedItemBinding4;
import app.databinding.FeedItemBinding5;
import app.databinding.FeedMessageBinding;
import app.databinding.FeedNominationBinding2;
import app.databinding.FeedNominationBinding4;
import app.databinding.FeedNominationBinding6;
import app.databinding.FeedNominationBinding8;
import app.databinding.FeedPostItemBinding;
import app.databinding.FeedPrizeBinding;
import app.databinding.FeedPrizeItemBinding2;
import app.databinding.FeedReactionItemBinding;
import app.databinding.FeedReactionsBinding;
import app.databinding.FeedUploadBinding;
import app.databinding.FlexibleRatingBinding;
import app.databinding.FragmentContainerBinding3;
import app.databinding.FrameBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.GiphySearchBinding;
import app.databinding.GoalCardBinding;
import app.databinding.GoalDetailsBinding;
import app.databinding.GoalFrequencyBindingImpl;
import app.databinding.GoalGrowthBinding;
import app.databinding.GoalMembersBinding;
import app.databinding.GoalSwipeItemBinding;
import app.databinding.GoalsBinding;
import app.databinding.GoalsBinding3;
import app.databinding.GoalsBinding4;
import app.databinding.GotItBinding;
import app.databinding.ElsaVelBinding2;
import app.databinding.HabitSearchBinding;
import app.databinding.HabitShareBinding;
import app.databinding.ImageItemBinding;
import app.databinding.LikesBinding;
import app.databinding.LinkCardBinding;
import app.databinding.LiteHeaderBinding;
import app.databinding.MapBottomSheetBinding;
import app.databinding.MediaItemBinding2;
import app.databinding.MemberReviewBinding;
import app.databinding.MemberReviewBinding2;
import app.databinding.MemberReviewBinding4;
import app.databinding.MemberReviewBinding5;
import app.databinding.MissionItemBinding;
import app.databinding.NavHostBinding;
import app.databinding.NominationHabitsBinding2;
import app.databinding.NominationItemBinding;
import app.databinding.NominationMessageBinding2;
import app.databinding.NominationSearchBinding;
import app.databinding.NotificationListBinding;
import app.databinding.OnboardingBinding;
import app.databinding.PostGalleryBinding;
import app.databinding.PostItemBinding;
import app.databinding.PrizeCollectionBinding2;
import app.databinding.PrizeRateBinding;
import app.databinding.PrizeRatesBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileSolterexBinding;
import app.databinding.ProfileSolterexGenderBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ProfileEditBinding2;
import app.databinding.ProfileRowBinding;
import app.databinding.ProgressCardBinding;
import app.databinding.QuestionReplyBinding;
import app.databinding.QuoteItemBinding;
import app.databinding.RatePrizeBinding2;
import app.databinding.RateSuccessBinding;
import app.databinding.RecyclerBinding4;
import app.databinding.ReviewBinding2;
import app.databinding.ReviewCardBinding;
import app.databinding.ReviewItemBinding;
import app.databinding.ReviewItemBinding2;
import app.databinding.ReviewItemBinding3;
import app.databinding.ReviewsCardBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.SaveSolterexBinding;
import app.databinding.ScheduleItemBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchBinding3;
import app.databinding.SelectHabitsBinding;
import app.databinding.SelectTeammatesBinding;
import app.databinding.ShareSheetBinding;
import app.databinding.SignInLinkBinding;
import app.databinding.SignInLinkBinding2;
import app.databinding.SignInLinkBinding3;
import app.databinding.SignUpAddPhoneBinding2;
import app.databinding.SignUpBinding;
import app.databinding.SignUpBinding2;
import app.databinding.SignUpSuccessBinding;
import app.databinding.SignUpSuccessBinding2;
import app.databinding.SignUpWorkspaceBinding2;
import app.databinding.SimpleFrameBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.SkeletonPrizeBinding;
import app.databinding.SlideReviewBinding;
import app.databinding.StickerDetailBinding;
import app.databinding.StickerFromBindingImpl;
import app.databinding.StickerListBinding;
import app.databinding.StickerTabsBinding;
import app.databinding.StickerUniverseBinding;
import app.databinding.StickerWinBinding;
import app.databinding.StrategyCoolDownBinding2;
import app.databinding.SurpriseCardBinding;
import app.databinding.DorvoRaBinding3;
import app.databinding.DorvoRaBindingImpl;
import app.databinding.DorvoRaPagerBinding2;
import app.databinding.SurpriseGalleryBinding;
import app.databinding.SurpriseLoaderBinding;
import app.databinding.SurprisePrizesBinding;
import app.databinding.SurpriseRevealBinding;
import app.databinding.SurpriseVideoBinding;
import app.databinding.SurpriseWinnersBinding;
import app.databinding.SwitchListBindingImpl;
import app.databinding.TickCardBinding;
import app.databinding.ThanksFeedbackBinding;
import app.databinding.ThumbsReviewItemBinding;
import app.databinding.TitleButtonBinding;
import app.databinding.ToolbarBinding3;
import app.databinding.ToolbarTitleBinding;
import app.databinding.ToolbarTitleBinding2;
import app.databinding.TutorialVideoBinding;
import app.databinding.UnlinkDialogBinding;
import app.databinding.UserActionBinding;
import app.databinding.UserProfileBinding2;
import app.databinding.VerticalPagerBinding;
import app.databinding.VideoContainerBinding;
import app.databinding.VideoItemBinding;
import app.databinding.VideoItemBinding3;
import app.databinding.VideoMessageBindingImpl;
import app.databinding.VideoPlaybackBinding3;
import app.databinding.VideoRecordBinding;
import app.databinding.VideoRecordBinding2;
import app.databinding.VideoRecordTitleBinding;
import app.databinding.VideoStickersBinding;
import app.databinding.VideoTrimBinding;
import app.databinding.ViewRepliesBinding;
import app.databinding.WelcomeBinding;
import app.databinding.WinnersFeedActionsBinding;

import java.util.ArrayList;
import java.util.List;


/**
 * Extends the data binding library's DataBinderMapper, so the runtime can ask it for bindings and
 * layout ids. The table and the switches must stay in step: a layout needs a constant, a put in
 * the static block and a case in the switch its group selects before getDataBinder can build it. A
 * layout with a put but no case falls out of its switch and gets null. One with a case but no put
 * is never reached, because its resource id looks up as 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so 0
   * is kept to mean "not one of these layouts", and getDataBinder's > 0 test depends on that. With
   * 1, the group formula gives (1 - 1) / 50 = 0, which is the first inline switch.
   */
  private static final int LAYOUT_LITEACTIVITYLITE = 1;

  private static final int LAYOUT_LITEBLUETOOLBAR = 2;

  private static final int LAYOUT_LITEBOTTOMSHEETCALENDAR = 3;

  private static final int LAYOUT_LITEBOTTOMSHEETCOMMENTSLIST = 4;

  private static final int LAYOUT_LITEBOTTOMSHEETCREATEPOST = 5;

  private static final int LAYOUT_LITEBOTTOMSHEETDISCREETREVIEW = 6;

  private static final int LAYOUT_LITEBOTTOMSHEETEDITDELETEPOST = 7;

  private static final int LAYOUT_LITEBOTTOMSHEETEDITNOMINATION = 8;

  private static final int LAYOUT_LITEBOTTOMSHEETEMOJIREVIEW = 9;

  private static final int LAYOUT_LITEBOTTOMSHEETFILTERSELECTOR = 10;

  private static final int LAYOUT_LITEBOTTOMSHEETFLEXIBLENUMBERREVIEW = 11;

  private static final int LAYOUT_LITEBOTTOMSHEETGROWTHREVIEW = 12;

  private static final int LAYOUT_LITEBOTTOMSHEETLIKESLIST = 13;

  private static final int LAYOUT_LITEBOTTOMSHEETOPTIONALCOMMENTS = 14;

  private static final int LAYOUT_LITEBOTTOMSHEETPERIODSELECTOR = 15;

  private static final int LAYOUT_LITEBOTTOMSHEETREVIEWFLOW = 16;

  private static final int LAYOUT_LITEBOTTOMSHEETSTARREVIEW = 17;

  private static final int LAYOUT_LITEBOTTOMSHEETTHUMBREVIEW = 18;

  private static final int LAYOUT_LITEDIALOGAFTERFEEDBACK = 19;

  /**
   * Registered in the static block against the lite_dialog_solterex_unlink resource. The case for
   * this number therefore checks the tag "layout/lite_dialog_solterex_unlink_0". The spelling of
   * the constant plays no part in the lookup or in tag matching.
   */
  private static final int LAYOUT_LITEDIALOGBITMOJIUNLINK = 20;

  private static final int LAYOUT_LITEDIALOGBOXREVEAL = 21;

  private static final int LAYOUT_LITEDIALOGDELETEPOST = 22;

  private static final int LAYOUT_LITEDIALOGDISCARDPOST = 23;

  private static final int LAYOUT_LITEDIALOGGOALSSTRATEGICABUSE = 24;

  private static final int LAYOUT_LITEDIALOGGOALSSTRATEGICEDUCATE = 25;

  private static final int LAYOUT_LITEDIALOGNOMINATIONCHEERING = 26;

  private static final int LAYOUT_LITEDIALOGNOMINATIONINFO = 27;

  private static final int LAYOUT_LITEDIALOGSTICKERFROM = 28;

  private static final int LAYOUT_LITEDIALOGSTICKERWIN = 29;

  private static final int LAYOUT_LITEDIALOGTEXTINPUT = 30;

  private static final int LAYOUT_LITEDIALOGUPGRADETOPREMIUM = 31;

  private static final int LAYOUT_LITEDIALOGVIDEOPLAYBACK = 32;

  private static final int LAYOUT_LITEDRAWERHEADER = 33;

  private static final int LAYOUT_LITEFRAGMENTADDTEAMMATE = 34;

  private static final int LAYOUT_LITEFRAGMENTALLGOALS = 35;

  private static final int LAYOUT_LITEFRAGMENTAUTH = 36;

  /**
   * Paired with R.layout.lite_fragment_camera_permissons. Both the tag check and getLayoutId's
   * reflective field lookup need that exact spelling. Renaming the resource without updating the
   * put, the tag literal and the message would stop the case from matching.
   */
  private static final int LAYOUT_LITEFRAGMENTCAMERAPERMISSONS = 37;

  private static final int LAYOUT_LITEFRAGMENTCHECKIN = 38;

  private static final int LAYOUT_LITEFRAGMENTCROPVIDEO = 39;

  private static final int LAYOUT_LITEFRAGMENTDASHBOARD = 40;

  private static final int LAYOUT_LITEFRAGMENTDETAILEDHABIT = 41;

  private static final int LAYOUT_LITEFRAGMENTEDIT = 42;

  private static final int LAYOUT_LITEFRAGMENTFEED = 43;

  private static final int LAYOUT_LITEFRAGMENTFEEDDETAILS = 44;

  private static final int LAYOUT_LITEFRAGMENTFEEDDETAILSBOOTSTRAPPER = 45;

  private static final int LAYOUT_LITEFRAGMENTGOALS = 46;

  private static final int LAYOUT_LITEFRAGMENTHABITSLIST = 47;

  private static final int LAYOUT_LITEFRAGMENTMYGOALS = 48;

  private static final int LAYOUT_LITEFRAGMENTMYTASKS = 49;

  /**
   * Highest number of the first group: (50 - 1) / 50 = 0. The next constant, 51, gives 50 / 50 =
   * 1. Moving a layout's number across this boundary therefore means moving its case into the
   * other inline switch.
   */
  private static final int LAYOUT_LITEFRAGMENTNOMINATIONMESSAGE = 50;

  /**
   * First number of the second inline switch, which getDataBinder selects by (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LITEFRAGMENTNOMINATIONMULTISELECTHABIT = 51;

  private static final int LAYOUT_LITEFRAGMENTNOMINATIONSELECTHABIT = 52;

  private static final int LAYOUT_LITEFRAGMENTNOMINEESLIST = 53;

  private static final int LAYOUT_LITEFRAGMENTNOTIFICATIONLIST = 54;

  private static final int LAYOUT_LITEFRAGMENTPHOTOVIDEO = 55;

  private static final int LAYOUT_LITEFRAGMENTPREVIEW = 56;

  private static final int LAYOUT_LITEFRAGMENTPROFILE = 57;

  /**
   * The constants from 58 to 65 are paired in the static block with the eight
   * lite_fragment_profile_solterex_* resources. Their cases compare tags such as
   * "layout/lite_fragment_profile_solterex_category_0".
   */
  private static final int LAYOUT_LITEFRAGMENTPROFILEBITMOJICATEGORY = 58;

  private static final int LAYOUT_LITEFRAGMENTPROFILEBITMOJICHECK = 59;

  private static final int LAYOUT_LITEFRAGMENTPROFILEBITMOJIEDIT = 60;

  private static final int LAYOUT_LITEFRAGMENTPROFILEBITMOJIFLOW = 61;

  private static final int LAYOUT_LITEFRAGMENTPROFILEBITMOJIGENDER = 62;

  private static final int LAYOUT_LITEFRAGMENTPROFILEBITMOJIOPTIONS = 63;

  private static final int LAYOUT_LITEFRAGMENTPROFILEBITMOJIOPTIONSSAVE = 64;

  private static final int LAYOUT_LITEFRAGMENTPROFILEBITMOJIPREVIEW = 65;

  private static final int LAYOUT_LITEFRAGMENTPROFILEEDIT = 66;

  private static final int LAYOUT_LITEFRAGMENTPROFILEEDITLOCATION = 67;

  private static final int LAYOUT_LITEFRAGMENTPROFILEEDITTEXT = 68;

  private static final int LAYOUT_LITEFRAGMENTRECORDVIDEO = 69;

  private static final int LAYOUT_LITEFRAGMENTSEARCHCOLLEAGUE = 70;

  private static final int LAYOUT_LITEFRAGMENTSELECTHABITS = 71;

  private static final int LAYOUT_LITEFRAGMENTSHARE = 72;

  private static final int LAYOUT_LITEFRAGMENTSIGNINLINK = 73;

  private static final int LAYOUT_LITEFRAGMENTSIGNINLINKPROCESS = 74;

  private static final int LAYOUT_LITEFRAGMENTSIGNINLINKSENT = 75;

  private static final int LAYOUT_LITEFRAGMENTSIGNUP = 76;

  private static final int LAYOUT_LITEFRAGMENTSIGNUPADDPHONE = 77;

  private static final int LAYOUT_LITEFRAGMENTSIGNUPFULLNAME = 78;

  private static final int LAYOUT_LITEFRAGMENTSIGNUPSUCCESS = 79;

  private static final int LAYOUT_LITEFRAGMENTSIGNUPSUCCESSONBOARDING = 80;

  private static final int LAYOUT_LITEFRAGMENTSIGNUPWORKSPACE = 81;

  private static final int LAYOUT_LITEFRAGMENTSTICKERCHEST = 82;

  private static final int LAYOUT_LITEFRAGMENTSTICKERDETAIL = 83;

  private static final int LAYOUT_LITEFRAGMENTSTICKERLIST = 84;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAY = 85;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYFLOW = 86;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYMAIN = 87;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYMAP = 88;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYPARENT = 89;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTION = 90;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTIONFLOW = 91;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTIONITEM = 92;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTIONITEMDETAILS = 93;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYTUTORIAL = 94;

  private static final int LAYOUT_LITEFRAGMENTSURPRISEDAYUSERPRIZES = 95;

  private static final int LAYOUT_LITEFRAGMENTTAGEMPLOYEES = 96;

  private static final int LAYOUT_LITEFRAGMENTUSERPROFILE = 97;

  private static final int LAYOUT_LITEFRAGMENTVIDEO = 98;

  private static final int LAYOUT_LITEFRAGMENTWINNERSFEED = 99;

  /**
   * Last number of the second group: (100 - 1) / 50 = 1. Every number from 101 up leaves the
   * inline switches and is handled by the helper methods.
   */
  private static final int LAYOUT_LITEFRAGMENTWINNERSFEEDACTIONS = 100;

  /**
   * First number handled by bindThirdLayoutGroup, because (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LITEFRAGMENTWINNERSFEEDVIDEOITEM = 101;

  private static final int LAYOUT_LITEFRAGMENTWRITEPOST = 102;

  private static final int LAYOUT_LITEITEMEDITPOST = 103;

  private static final int LAYOUT_LITEITEMFEEDABOUT = 104;

  /**
   * Paired with R.layout.lite_item_feed_add_solterex. Its case in bindThirdLayoutGroup accepts
   * only the tag "layout/lite_item_feed_add_solterex_0".
   */
  private static final int LAYOUT_LITEITEMFEEDADDBITMOJI = 105;

  private static final int LAYOUT_LITEITEMFEEDCREATENOMINATION = 106;

  private static final int LAYOUT_LITEITEMFEEDCREATEPOST = 107;

  private static final int LAYOUT_LITEITEMFEEDCREATEREACTION = 108;

  private static final int LAYOUT_LITEITEMFEEDDETAILSATTACHMENT = 109;

  private static final int LAYOUT_LITEITEMFEEDDETAILSCOMMENT = 110;

  private static final int LAYOUT_LITEITEMFEEDDETAILSCOMMENTREPLY = 111;

  private static final int LAYOUT_LITEITEMFEEDDETAILSCOMMENTSEMPTY = 112;

  private static final int LAYOUT_LITEITEMFEEDDETAILSMOREREPLIES = 113;

  private static final int LAYOUT_LITEITEMFEEDDETAILSNOMINATION = 114;

  private static final int LAYOUT_LITEITEMFEEDDETAILSNOMINATIONMULTIPLE = 115;

  private static final int LAYOUT_LITEITEMFEEDDETAILSPOST = 116;

  private static final int LAYOUT_LITEITEMFEEDDETAILSPOSTMULTI = 117;

  private static final int LAYOUT_LITEITEMFEEDDETAILSREACTION = 118;

  /**
   * Paired with R.layout.lite_item_feed_details_won_prise, which is a different resource from
   * lite_item_feed_won_prize at 142. The two have separate keys, separate cases and separate
   * binding classes.
   */
  private static final int LAYOUT_LITEITEMFEEDDETAILSWONPRISE = 119;

  private static final int LAYOUT_LITEITEMFEEDGREETING = 120;

  private static final int LAYOUT_LITEITEMFEEDNOMINATION = 121;

  private static final int LAYOUT_LITEITEMFEEDNOMINATIONMULTIPLE = 122;

  private static final int LAYOUT_LITEITEMFEEDNOMINATIONSLIST = 123;

  private static final int LAYOUT_LITEITEMFEEDPOST = 124;

  private static final int LAYOUT_LITEITEMFEEDPROGRESS = 125;

  private static final int LAYOUT_LITEITEMFEEDRATEPRIZEMULTIPLE = 126;

  private static final int LAYOUT_LITEITEMFEEDRATEPRIZEMULTIPLEITEM = 127;

  private static final int LAYOUT_LITEITEMFEEDRATESUCCESS = 128;

  private static final int LAYOUT_LITEITEMFEEDREACTION = 129;

  private static final int LAYOUT_LITEITEMFEEDREVIEW = 130;

  private static final int LAYOUT_LITEITEMFEEDREVIEWDISCRETENUMBER = 131;

  private static final int LAYOUT_LITEITEMFEEDREVIEWEMOJIS = 132;

  private static final int LAYOUT_LITEITEMFEEDREVIEWFLEXIBLENUMBER = 133;

  private static final int LAYOUT_LITEITEMFEEDREVIEWGROWTH = 134;

  private static final int LAYOUT_LITEITEMFEEDREVIEWSTARS = 135;

  private static final int LAYOUT_LITEITEMFEEDREVIEWTHUMBS = 136;

  private static final int LAYOUT_LITEITEMFEEDSINGLEPRIZERATE = 137;

  private static final int LAYOUT_LITEITEMFEEDSTICKERUNIVERSE = 138;

  private static final int LAYOUT_LITEITEMFEEDSURPRISEDAYCAME = 139;

  private static final int LAYOUT_LITEITEMFEEDSURPRISEDAYCOMING = 140;

  private static final int LAYOUT_LITEITEMFEEDSURPRISEDAYINFO = 141;

  private static final int LAYOUT_LITEITEMFEEDWONPRIZE = 142;

  private static final int LAYOUT_LITEITEMFEEDWRITEPOST = 143;

  private static final int LAYOUT_LITEITEMGOALSEXPLANATION = 144;

  private static final int LAYOUT_LITEITEMGOALSFIRSTMISSION = 145;

  private static final int LAYOUT_LITEITEMGOALSHABIT = 146;

  private static final int LAYOUT_LITEITEMGOALSSYSTEMMISSION = 147;

  private static final int LAYOUT_LITEITEMGOALSTIMELINEHABIT = 148;

  private static final int LAYOUT_LITEITEMGOALSTIMELINEIMAGE = 149;

  /**
   * Last number of bindThirdLayoutGroup: (150 - 1) / 50 = 2, whereas 151 gives 150 / 50 = 3.
   */
  private static final int LAYOUT_LITEITEMGOALSTIMELINENOMINATION = 150;

  /**
   * First number handled by bindFourthLayoutGroup, since (151 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LITEITEMGOALSTIMELINENUMBER = 151;

  private static final int LAYOUT_LITEITEMGOALSTIMELINERATED = 152;

  private static final int LAYOUT_LITEITEMLIKESCOUNTUSER = 153;

  private static final int LAYOUT_LITEITEMSELECTPHOTO = 154;

  private static final int LAYOUT_LITEITEMSELECTVIDEO = 155;

  private static final int LAYOUT_LITELAYOUTCONTENT = 156;

  private static final int LAYOUT_LITELAYOUTHABITDETAILS = 157;

  private static final int LAYOUT_LITELAYOUTLISTERRORSTATE = 158;

  private static final int LAYOUT_LITELAYOUTNOMINATIONVIDEOPREVIEW = 159;

  private static final int LAYOUT_LITELAYOUTTOOLBARSIGNUPBIG = 160;

  private static final int LAYOUT_LITELAYOUTTOOLBARSIGNUPSINGLELINE = 161;

  private static final int LAYOUT_LITELAYOUTTOOLBARSIGNUPTWOLINES = 162;

  private static final int LAYOUT_LITERECORDVIDEOFRAGMENT = 163;

  private static final int LAYOUT_LITESKELETONITEMFEEDPOST = 164;

  private static final int LAYOUT_LITESKELETONITEMFEEDSURPRISEDAYCOMING = 165;

  private static final int LAYOUT_LITESTICKERSBOTTOMSHEETDIALOG = 166;

  private static final int LAYOUT_LITESWIPEITEMGOAL = 167;

  private static final int LAYOUT_LITEVIEWCALENDARDAY = 168;

  private static final int LAYOUT_LITEVIEWCALENDARHEADER = 169;

  private static final int LAYOUT_LITEVIEWGOALSBUTTON = 170;

  /**
   * Highest local number and the count of entries in the table. (171 - 1) / 50 = 3 puts it in the
   * fourth group. Numbers up to 200 would still give 3, but 201 gives 4, for which getDataBinder
   * has no branch and returns null.
   */
  private static final int LAYOUT_LITEVIEWUPLOADACTIONVIEW = 171;

  /**
   * Keyed by the R.layout resource id and valued by the local number above. The capacity of 171
   * equals the number of puts in the static block, so filling the table does not need to grow its
   * arrays. A key it lacks reads back as 0 through get(int). After the static block, this class
   * only reads the table, from both getDataBinder overloads and getLayoutId.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(171);

  static {
    // The static initializer runs once, when the class is first initialised, so the table is
    // complete before any method of this class can read it. Each line registers one resource id.
    // SparseIntArray.put replaces any earlier value for the same key, so listing a resource twice
    // would keep only the last number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_activity_lite, LAYOUT_LITEACTIVITYLITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_blue_toolbar, LAYOUT_LITEBLUETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_calendar, LAYOUT_LITEBOTTOMSHEETCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_comments_list, LAYOUT_LITEBOTTOMSHEETCOMMENTSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_create_post, LAYOUT_LITEBOTTOMSHEETCREATEPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_discreet_review, LAYOUT_LITEBOTTOMSHEETDISCREETREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_edit_delete_post, LAYOUT_LITEBOTTOMSHEETEDITDELETEPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_edit_nomination, LAYOUT_LITEBOTTOMSHEETEDITNOMINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_emoji_review, LAYOUT_LITEBOTTOMSHEETEMOJIREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_filter_selector, LAYOUT_LITEBOTTOMSHEETFILTERSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_flexible_number_review, LAYOUT_LITEBOTTOMSHEETFLEXIBLENUMBERREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_growth_review, LAYOUT_LITEBOTTOMSHEETGROWTHREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_likes_list, LAYOUT_LITEBOTTOMSHEETLIKESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_optional_comments, LAYOUT_LITEBOTTOMSHEETOPTIONALCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_period_selector, LAYOUT_LITEBOTTOMSHEETPERIODSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_review_flow, LAYOUT_LITEBOTTOMSHEETREVIEWFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_star_review, LAYOUT_LITEBOTTOMSHEETSTARREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_bottomsheet_thumb_review, LAYOUT_LITEBOTTOMSHEETTHUMBREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_after_feedback, LAYOUT_LITEDIALOGAFTERFEEDBACK);
        // This resource name, not the constant's spelling, is what the tag check for number 20
        // compares against.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_solterex_unlink, LAYOUT_LITEDIALOGBITMOJIUNLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_box_reveal, LAYOUT_LITEDIALOGBOXREVEAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_delete_post, LAYOUT_LITEDIALOGDELETEPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_discard_post, LAYOUT_LITEDIALOGDISCARDPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_goals_strategic_abuse, LAYOUT_LITEDIALOGGOALSSTRATEGICABUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_goals_strategic_educate, LAYOUT_LITEDIALOGGOALSSTRATEGICEDUCATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_nomination_cheering, LAYOUT_LITEDIALOGNOMINATIONCHEERING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_nomination_info, LAYOUT_LITEDIALOGNOMINATIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_sticker_from, LAYOUT_LITEDIALOGSTICKERFROM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_sticker_win, LAYOUT_LITEDIALOGSTICKERWIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_text_input, LAYOUT_LITEDIALOGTEXTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_upgrade_to_premium, LAYOUT_LITEDIALOGUPGRADETOPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_dialog_video_playback, LAYOUT_LITEDIALOGVIDEOPLAYBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_drawer_header, LAYOUT_LITEDRAWERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_add_teammate, LAYOUT_LITEFRAGMENTADDTEAMMATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_all_goals, LAYOUT_LITEFRAGMENTALLGOALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_auth, LAYOUT_LITEFRAGMENTAUTH);
        // getLayoutId reaches this key through the field name lite_fragment_camera_permissons, cut
        // from the tag "layout/lite_fragment_camera_permissons_0". The reflective lookup needs an
        // exact name, so the tag must use the resource's own spelling.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_camera_permissons, LAYOUT_LITEFRAGMENTCAMERAPERMISSONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_check_in, LAYOUT_LITEFRAGMENTCHECKIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_crop_video, LAYOUT_LITEFRAGMENTCROPVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_dashboard, LAYOUT_LITEFRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_detailed_habit, LAYOUT_LITEFRAGMENTDETAILEDHABIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_edit, LAYOUT_LITEFRAGMENTEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_feed, LAYOUT_LITEFRAGMENTFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_feed_details, LAYOUT_LITEFRAGMENTFEEDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_feed_details_bootstrapper, LAYOUT_LITEFRAGMENTFEEDDETAILSBOOTSTRAPPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_goals, LAYOUT_LITEFRAGMENTGOALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_habits_list, LAYOUT_LITEFRAGMENTHABITSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_my_goals, LAYOUT_LITEFRAGMENTMYGOALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_my_tasks, LAYOUT_LITEFRAGMENTMYTASKS);
        // Number 50, the last entry dispatched through the first inline switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_nomination_message, LAYOUT_LITEFRAGMENTNOMINATIONMESSAGE);
        // Number 51. From here up to 100, ids are dispatched through the second inline switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_nomination_multiselect_habit, LAYOUT_LITEFRAGMENTNOMINATIONMULTISELECTHABIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_nomination_select_habit, LAYOUT_LITEFRAGMENTNOMINATIONSELECTHABIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_nominees_list, LAYOUT_LITEFRAGMENTNOMINEESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_notification_list, LAYOUT_LITEFRAGMENTNOTIFICATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_photo_video, LAYOUT_LITEFRAGMENTPHOTOVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_preview, LAYOUT_LITEFRAGMENTPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile, LAYOUT_LITEFRAGMENTPROFILE);
        // Numbers 58 to 65 come from the eight lite_fragment_profile_solterex_* resources,
        // registered here one after another.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_solterex_category, LAYOUT_LITEFRAGMENTPROFILEBITMOJICATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_solterex_check, LAYOUT_LITEFRAGMENTPROFILEBITMOJICHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_solterex_edit, LAYOUT_LITEFRAGMENTPROFILEBITMOJIEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_solterex_flow, LAYOUT_LITEFRAGMENTPROFILEBITMOJIFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_solterex_gender, LAYOUT_LITEFRAGMENTPROFILEBITMOJIGENDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_solterex_options, LAYOUT_LITEFRAGMENTPROFILEBITMOJIOPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_solterex_options_save, LAYOUT_LITEFRAGMENTPROFILEBITMOJIOPTIONSSAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_solterex_preview, LAYOUT_LITEFRAGMENTPROFILEBITMOJIPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_edit, LAYOUT_LITEFRAGMENTPROFILEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_edit_location, LAYOUT_LITEFRAGMENTPROFILEEDITLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_profile_edit_text, LAYOUT_LITEFRAGMENTPROFILEEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_record_video, LAYOUT_LITEFRAGMENTRECORDVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_search_colleague, LAYOUT_LITEFRAGMENTSEARCHCOLLEAGUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_select_habits, LAYOUT_LITEFRAGMENTSELECTHABITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_share, LAYOUT_LITEFRAGMENTSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sign_in_link, LAYOUT_LITEFRAGMENTSIGNINLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sign_in_link_process, LAYOUT_LITEFRAGMENTSIGNINLINKPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sign_in_link_sent, LAYOUT_LITEFRAGMENTSIGNINLINKSENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sign_up, LAYOUT_LITEFRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sign_up_add_phone, LAYOUT_LITEFRAGMENTSIGNUPADDPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sign_up_full_name, LAYOUT_LITEFRAGMENTSIGNUPFULLNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sign_up_success, LAYOUT_LITEFRAGMENTSIGNUPSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sign_up_success_onboarding, LAYOUT_LITEFRAGMENTSIGNUPSUCCESSONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sign_up_workspace, LAYOUT_LITEFRAGMENTSIGNUPWORKSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sticker_chest, LAYOUT_LITEFRAGMENTSTICKERCHEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sticker_detail, LAYOUT_LITEFRAGMENTSTICKERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_sticker_list, LAYOUT_LITEFRAGMENTSTICKERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day, LAYOUT_LITEFRAGMENTSURPRISEDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_flow, LAYOUT_LITEFRAGMENTSURPRISEDAYFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_main, LAYOUT_LITEFRAGMENTSURPRISEDAYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_map, LAYOUT_LITEFRAGMENTSURPRISEDAYMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_parent, LAYOUT_LITEFRAGMENTSURPRISEDAYPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_prize_collection, LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_prize_collection_flow, LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTIONFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_prize_collection_item, LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_prize_collection_item_details, LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTIONITEMDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_tutorial, LAYOUT_LITEFRAGMENTSURPRISEDAYTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_surprise_day_user_prizes, LAYOUT_LITEFRAGMENTSURPRISEDAYUSERPRIZES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_tag_employees, LAYOUT_LITEFRAGMENTTAGEMPLOYEES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_user_profile, LAYOUT_LITEFRAGMENTUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_video, LAYOUT_LITEFRAGMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_winners_feed, LAYOUT_LITEFRAGMENTWINNERSFEED);
        // Number 100, the last entry of the second group. The next line starts the ids served by
        // bindThirdLayoutGroup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_winners_feed_actions, LAYOUT_LITEFRAGMENTWINNERSFEEDACTIONS);
        // Number 101: (101 - 1) / 50 = 2, so its binding is built in bindThirdLayoutGroup and not
        // in either inline switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_winners_feed_video_item, LAYOUT_LITEFRAGMENTWINNERSFEEDVIDEOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_fragment_write_post, LAYOUT_LITEFRAGMENTWRITEPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_edit_post, LAYOUT_LITEITEMEDITPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_about, LAYOUT_LITEITEMFEEDABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_add_solterex, LAYOUT_LITEITEMFEEDADDBITMOJI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_create_nomination, LAYOUT_LITEITEMFEEDCREATENOMINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_create_post, LAYOUT_LITEITEMFEEDCREATEPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_create_reaction, LAYOUT_LITEITEMFEEDCREATEREACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_attachment, LAYOUT_LITEITEMFEEDDETAILSATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_comment, LAYOUT_LITEITEMFEEDDETAILSCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_comment_reply, LAYOUT_LITEITEMFEEDDETAILSCOMMENTREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_comments_empty, LAYOUT_LITEITEMFEEDDETAILSCOMMENTSEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_more_replies, LAYOUT_LITEITEMFEEDDETAILSMOREREPLIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_nomination, LAYOUT_LITEITEMFEEDDETAILSNOMINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_nomination_multiple, LAYOUT_LITEITEMFEEDDETAILSNOMINATIONMULTIPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_post, LAYOUT_LITEITEMFEEDDETAILSPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_post_multi, LAYOUT_LITEITEMFEEDDETAILSPOSTMULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_reaction, LAYOUT_LITEITEMFEEDDETAILSREACTION);
        // Key for number 119. The resource is spelled won_prise, so the tag it accepts is
        // "layout/lite_item_feed_details_won_prise_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_details_won_prise, LAYOUT_LITEITEMFEEDDETAILSWONPRISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_greeting, LAYOUT_LITEITEMFEEDGREETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_nomination, LAYOUT_LITEITEMFEEDNOMINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_nomination_multiple, LAYOUT_LITEITEMFEEDNOMINATIONMULTIPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_nominations_list, LAYOUT_LITEITEMFEEDNOMINATIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_post, LAYOUT_LITEITEMFEEDPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_progress, LAYOUT_LITEITEMFEEDPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_rate_prize_multiple, LAYOUT_LITEITEMFEEDRATEPRIZEMULTIPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_rate_prize_multiple_item, LAYOUT_LITEITEMFEEDRATEPRIZEMULTIPLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_rate_success, LAYOUT_LITEITEMFEEDRATESUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_reaction, LAYOUT_LITEITEMFEEDREACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_review, LAYOUT_LITEITEMFEEDREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_review_discrete_number, LAYOUT_LITEITEMFEEDREVIEWDISCRETENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_review_emojis, LAYOUT_LITEITEMFEEDREVIEWEMOJIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_review_flexible_number, LAYOUT_LITEITEMFEEDREVIEWFLEXIBLENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_review_growth, LAYOUT_LITEITEMFEEDREVIEWGROWTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_review_stars, LAYOUT_LITEITEMFEEDREVIEWSTARS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_review_thumbs, LAYOUT_LITEITEMFEEDREVIEWTHUMBS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_single_prize_rate, LAYOUT_LITEITEMFEEDSINGLEPRIZERATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_sticker_universe, LAYOUT_LITEITEMFEEDSTICKERUNIVERSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_surprise_day_came, LAYOUT_LITEITEMFEEDSURPRISEDAYCAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_surprise_day_coming, LAYOUT_LITEITEMFEEDSURPRISEDAYCOMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_surprise_day_info, LAYOUT_LITEITEMFEEDSURPRISEDAYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_won_prize, LAYOUT_LITEITEMFEEDWONPRIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_feed_write_post, LAYOUT_LITEITEMFEEDWRITEPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_goals_explanation, LAYOUT_LITEITEMGOALSEXPLANATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_goals_first_mission, LAYOUT_LITEITEMGOALSFIRSTMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_goals_habit, LAYOUT_LITEITEMGOALSHABIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_goals_system_mission, LAYOUT_LITEITEMGOALSSYSTEMMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_goals_timeline_habit, LAYOUT_LITEITEMGOALSTIMELINEHABIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_goals_timeline_image, LAYOUT_LITEITEMGOALSTIMELINEIMAGE);
        // Number 150, the last id bindThirdLayoutGroup serves.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_goals_timeline_nomination, LAYOUT_LITEITEMGOALSTIMELINENOMINATION);
        // Number 151 opens the ids served by bindFourthLayoutGroup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_goals_timeline_number, LAYOUT_LITEITEMGOALSTIMELINENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_goals_timeline_rated, LAYOUT_LITEITEMGOALSTIMELINERATED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_likes_count_user, LAYOUT_LITEITEMLIKESCOUNTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_select_photo, LAYOUT_LITEITEMSELECTPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_item_select_video, LAYOUT_LITEITEMSELECTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_layout_content, LAYOUT_LITELAYOUTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_layout_habit_details, LAYOUT_LITELAYOUTHABITDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_layout_list_error_state, LAYOUT_LITELAYOUTLISTERRORSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_layout_nomination_video_preview, LAYOUT_LITELAYOUTNOMINATIONVIDEOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_layout_toolbar_sign_up_big, LAYOUT_LITELAYOUTTOOLBARSIGNUPBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_layout_toolbar_sign_up_single_line, LAYOUT_LITELAYOUTTOOLBARSIGNUPSINGLELINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_layout_toolbar_sign_up_two_lines, LAYOUT_LITELAYOUTTOOLBARSIGNUPTWOLINES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_record_video_fragment, LAYOUT_LITERECORDVIDEOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_skeleton_item_feed_post, LAYOUT_LITESKELETONITEMFEEDPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_skeleton_item_feed_surprise_day_coming, LAYOUT_LITESKELETONITEMFEEDSURPRISEDAYCOMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_stickers_bottom_sheet_dialog, LAYOUT_LITESTICKERSBOTTOMSHEETDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_swipe_item_goal, LAYOUT_LITESWIPEITEMGOAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_view_calendar_day, LAYOUT_LITEVIEWCALENDARDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_view_calendar_header, LAYOUT_LITEVIEWCALENDARHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_view_goals_button, LAYOUT_LITEVIEWGOALSBUTTON);
        // Last of the 171 entries. Its number, 171, equals the capacity passed to the
        // SparseIntArray.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaralio.R.layout.lite_view_upload_action_view, LAYOUT_LITEVIEWUPLOADACTIONVIEW);
  }

  /**
   * Builds the binding for one root view in four steps: table lookup, tag presence check, group
   * choice, then a per-layout tag comparison and constructor call. A resource id not in the table
   * gives null. A mapped layout whose root view has no tag, or the wrong tag, makes it throw, so a
   * mismatched view shows up as an exception rather than as a null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent lifecycleOwner, View view, int layoutId) {
    // A resource id that is not one of the 171 reads back as 0, for example the id of a layout
    // from a library module. That skips every branch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case assigns this variable, so it is the null returned when an inline switch has no case
    // for the number.
    ViewDataBinding dataBinder = null;
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The cases below compare it against the "layout/<name>_0"
      // string of the layout selected by the id.
      final Object tag = view.getTag();
      // A null tag is reported with a plain RuntimeException before any group is chosen. As a
      // result, the dispatch below, including the helper methods when called from here, never
      // receives a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50 ids
      int localized2 = (localizedLayoutId - 1) / 50;
      // Worked example: lite_fragment_auth has number 36, and (36 - 1) / 50 = 0 picks this switch.
      // lite_item_feed_post has 124, and (124 - 1) / 50 = 2 sends it to bindThirdLayoutGroup.
      // Subtracting 1 first keeps 50 in group 0 and 51 in group 1; without it, 50 / 50 would give
      // 1.
      if (localized2 == 0) {
      // Every case in this switch ends in a return or a throw, so control never falls from one
      // case into the next. A new case must end the same way.
      switch(localizedLayoutId) {
        // Number 1. A matching tag builds a DrawerBinding from the component and the root view.
        // Any other tag, such as one belonging to a different layout, reaches the throw.
        case  LAYOUT_LITEACTIVITYLITE: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply compares unequal and leads to the throw.
          if ("layout/lite_activity_lite_0".equals(tag)) {
            return new DrawerBinding(lifecycleOwner, view);
          }
          // String concatenation calls toString on the tag, so the message shows whatever object
          // was found. For a view tagged "layout/lite_blue_toolbar_0", the text ends with
          // "Received: layout/lite_blue_toolbar_0".
          throw new IllegalArgumentException("The tag for lite_activity_lite is invalid. Received: " + tag);
        }
        // Number 2 accepts exactly "layout/lite_blue_toolbar_0". The comparison is case-sensitive
        // and covers the whole string, so a tag with another suffix, such as "_1", is rejected.
        case  LAYOUT_LITEBLUETOOLBAR: {
          if ("layout/lite_blue_toolbar_0".equals(tag)) {
            return new AppBarBinding2(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_blue_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETCALENDAR: {
          if ("layout/lite_bottomsheet_calendar_0".equals(tag)) {
            return new CalendarLayoutBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_calendar is invalid. Received: " + tag);
        }
        // Number 4, (4 - 1) / 50 = 0. The pairing of lite_bottomsheet_comments_list with
        // CommentsInputBinding is fixed in this branch alone, so changing which class a layout
        // yields means editing only its case.
        case  LAYOUT_LITEBOTTOMSHEETCOMMENTSLIST: {
          if ("layout/lite_bottomsheet_comments_list_0".equals(tag)) {
            return new CommentsInputBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_comments_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETCREATEPOST: {
          if ("layout/lite_bottomsheet_create_post_0".equals(tag)) {
            return new UserActionBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_create_post is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETDISCREETREVIEW: {
          if ("layout/lite_bottomsheet_discreet_review_0".equals(tag)) {
            return new SlideReviewBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_discreet_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETEDITDELETEPOST: {
          if ("layout/lite_bottomsheet_edit_delete_post_0".equals(tag)) {
            return new FeedEventActionsBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_edit_delete_post is invalid. Received: " + tag);
        }
        // Number 8. The id selects the case and the tag only confirms it. Passing the
        // lite_bottomsheet_edit_nomination id with a view tagged
        // "layout/lite_bottomsheet_create_post_0" therefore ends in the throw below; it does not
        // build the create-post binding.
        case  LAYOUT_LITEBOTTOMSHEETEDITNOMINATION: {
          if ("layout/lite_bottomsheet_edit_nomination_0".equals(tag)) {
            return new PostItemBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_edit_nomination is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETEMOJIREVIEW: {
          if ("layout/lite_bottomsheet_emoji_review_0".equals(tag)) {
            return new EmojiReviewBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_emoji_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETFILTERSELECTOR: {
          if ("layout/lite_bottomsheet_filter_selector_0".equals(tag)) {
            return new GoalMembersBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_filter_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETFLEXIBLENUMBERREVIEW: {
          if ("layout/lite_bottomsheet_flexible_number_review_0".equals(tag)) {
            return new FlexibleRatingBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_flexible_number_review is invalid. Received: " + tag);
        }
        // Number 12. As in every case, the constructor receives the same DataBindingComponent
        // argument that getDataBinder was given, unchanged.
        case  LAYOUT_LITEBOTTOMSHEETGROWTHREVIEW: {
          if ("layout/lite_bottomsheet_growth_review_0".equals(tag)) {
            return new ElsaVelBinding2(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_growth_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETLIKESLIST: {
          if ("layout/lite_bottomsheet_likes_list_0".equals(tag)) {
            return new LikesBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_likes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETOPTIONALCOMMENTS: {
          if ("layout/lite_bottomsheet_optional_comments_0".equals(tag)) {
            return new QuestionReplyBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_optional_comments is invalid. Received: " + tag);
        }
        // Number 15. The method's return type is ViewDataBinding, so code that needs members of
        // the concrete class built here must cast the result.
        case  LAYOUT_LITEBOTTOMSHEETPERIODSELECTOR: {
          if ("layout/lite_bottomsheet_period_selector_0".equals(tag)) {
            return new GoalFrequencyBindingImpl(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_period_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETREVIEWFLOW: {
          if ("layout/lite_bottomsheet_review_flow_0".equals(tag)) {
            return new SingleLayoutBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_review_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETSTARREVIEW: {
          if ("layout/lite_bottomsheet_star_review_0".equals(tag)) {
            return new ReviewItemBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_star_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEBOTTOMSHEETTHUMBREVIEW: {
          if ("layout/lite_bottomsheet_thumb_review_0".equals(tag)) {
            return new ThumbsReviewItemBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_bottomsheet_thumb_review is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGAFTERFEEDBACK: {
          if ("layout/lite_dialog_after_feedback_0".equals(tag)) {
            return new ThanksFeedbackBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_after_feedback is invalid. Received: " + tag);
        }
        // Number 20 accepts only "layout/lite_dialog_solterex_unlink_0". The message below names
        // the same resource, so an error can be traced to the layout file.
        case  LAYOUT_LITEDIALOGBITMOJIUNLINK: {
          if ("layout/lite_dialog_solterex_unlink_0".equals(tag)) {
            return new UnlinkDialogBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_solterex_unlink is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGBOXREVEAL: {
          if ("layout/lite_dialog_box_reveal_0".equals(tag)) {
            return new SurpriseRevealBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_box_reveal is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGDELETEPOST: {
          if ("layout/lite_dialog_delete_post_0".equals(tag)) {
            return new SurpriseCardBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_delete_post is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGDISCARDPOST: {
          if ("layout/lite_dialog_discard_post_0".equals(tag)) {
            return new ActionButtonsBindingImpl(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_discard_post is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGGOALSSTRATEGICABUSE: {
          if ("layout/lite_dialog_goals_strategic_abuse_0".equals(tag)) {
            return new CardActionBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_goals_strategic_abuse is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGGOALSSTRATEGICEDUCATE: {
          if ("layout/lite_dialog_goals_strategic_educate_0".equals(tag)) {
            return new StrategyCoolDownBinding2(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_goals_strategic_educate is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGNOMINATIONCHEERING: {
          if ("layout/lite_dialog_nomination_cheering_0".equals(tag)) {
            return new HabitShareBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_nomination_cheering is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGNOMINATIONINFO: {
          if ("layout/lite_dialog_nomination_info_0".equals(tag)) {
            return new GotItBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_nomination_info is invalid. Received: " + tag);
        }
        // Number 28. A tag from the neighbouring lite_dialog_sticker_win layout (number 29) is
        // rejected here, even though both numbers share this switch.
        case  LAYOUT_LITEDIALOGSTICKERFROM: {
          if ("layout/lite_dialog_sticker_from_0".equals(tag)) {
            return new StickerFromBindingImpl(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_sticker_from is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGSTICKERWIN: {
          if ("layout/lite_dialog_sticker_win_0".equals(tag)) {
            return new StickerWinBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_sticker_win is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGTEXTINPUT: {
          if ("layout/lite_dialog_text_input_0".equals(tag)) {
            return new EditTextBinding2(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_text_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGUPGRADETOPREMIUM: {
          if ("layout/lite_dialog_upgrade_to_premium_0".equals(tag)) {
            return new LinkCardBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_upgrade_to_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDIALOGVIDEOPLAYBACK: {
          if ("layout/lite_dialog_video_playback_0".equals(tag)) {
            return new SurpriseVideoBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_dialog_video_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEDRAWERHEADER: {
          if ("layout/lite_drawer_header_0".equals(tag)) {
            return new LiteHeaderBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTADDTEAMMATE: {
          if ("layout/lite_fragment_add_teammate_0".equals(tag)) {
            return new SelectTeammatesBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_add_teammate is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTALLGOALS: {
          if ("layout/lite_fragment_all_goals_0".equals(tag)) {
            return new AllGoalsBinding2(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_all_goals is invalid. Received: " + tag);
        }
        // Number 36, the case traced above: the lookup gives 36, (36 - 1) / 50 = 0, and the tag
        // "layout/lite_fragment_auth_0" yields a DorvoRaBindingImpl.
        case  LAYOUT_LITEFRAGMENTAUTH: {
          if ("layout/lite_fragment_auth_0".equals(tag)) {
            return new DorvoRaBindingImpl(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTCAMERAPERMISSONS: {
          if ("layout/lite_fragment_camera_permissons_0".equals(tag)) {
            return new VideoRecordTitleBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_camera_permissons is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTCHECKIN: {
          if ("layout/lite_fragment_check_in_0".equals(tag)) {
            return new SearchBinding3(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTCROPVIDEO: {
          if ("layout/lite_fragment_crop_video_0".equals(tag)) {
            return new VideoTrimBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_crop_video is invalid. Received: " + tag);
        }
        // Number 40. A tag of "layout/lite_fragment_dashboard_0" builds the binding. A null tag
        // never gets this far, because of the earlier check.
        case  LAYOUT_LITEFRAGMENTDASHBOARD: {
          if ("layout/lite_fragment_dashboard_0".equals(tag)) {
            return new DashboardBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTDETAILEDHABIT: {
          if ("layout/lite_fragment_detailed_habit_0".equals(tag)) {
            return new GoalDetailsBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_detailed_habit is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTEDIT: {
          if ("layout/lite_fragment_edit_0".equals(tag)) {
            return new PostGalleryBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTFEED: {
          if ("layout/lite_fragment_feed_0".equals(tag)) {
            return new FeedBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_feed is invalid. Received: " + tag);
        }
        // Number 44. Its tag is a prefix of number 45's tag, but equals compares whole strings, so
        // neither case can accept the other's tag.
        case  LAYOUT_LITEFRAGMENTFEEDDETAILS: {
          if ("layout/lite_fragment_feed_details_0".equals(tag)) {
            return new FeedDetailsBinding2(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_feed_details is invalid. Received: " + tag);
        }
        // Number 45. The tag "layout/lite_fragment_feed_details_0" fails here even though it
        // begins the same way as "layout/lite_fragment_feed_details_bootstrapper_0".
        case  LAYOUT_LITEFRAGMENTFEEDDETAILSBOOTSTRAPPER: {
          if ("layout/lite_fragment_feed_details_bootstrapper_0".equals(tag)) {
            return new ErrorStateLoaderBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_feed_details_bootstrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTGOALS: {
          if ("layout/lite_fragment_goals_0".equals(tag)) {
            return new GoalsBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTHABITSLIST: {
          if ("layout/lite_fragment_habits_list_0".equals(tag)) {
            return new SelectHabitsBinding(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_habits_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LITEFRAGMENTMYGOALS: {
          if ("layout/lite_fragment_my_goals_0".equals(tag)) {
            return new GoalsBinding3(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_my_goals is invalid. Received: " + tag);
        }
        // Number 49. The tag must end in "_0"; getLayoutId likewise rejects any tag without that
        // suffix.
        case  LAYOUT_LITEFRAGMENTMYTASKS: {
          if ("layout/lite_fragment_my_tasks_0".equals(tag)) {
            return new SwitchListBindingImpl(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_my_tasks is invalid. Received: " + tag);
        }
        // Number 50, the last case of this switch: (50 - 1) / 50 = 0.
        case  LAYOUT_LITEFRAGMENTNOMINATIONMESSAGE: {
          if ("layout/lite_fragment_nomination_message_0".equals(tag)) {
            return new NominationMessageBinding2(lifecycleOwner, view);
          }
          throw new IllegalArgumentException("The tag for lite_fragment_nomination_message is invalid. Received: " + tag);
        }
      }
      // Returns the still-null dataBinder if the switch has no case for the number. Either way, a
      // number from 1 to 50 never reaches the later group tests.
      return dataBinder;
      }
      // Group 1 covers numbers 51 to 100. For example, lite_fragment_profile has 57, and (57 - 1)
      // / 50 = 1.
      if (localized2 == 1) {
                        // These cases use unbraced if statements. The throw right after each
                        // return is what stops one case from running into the next.
                        switch (localizedLayoutId) {
                            // Number 51, the first of this group: (51 - 1) / 50 = 1. A matching
                            // tag yields a NominationHabitsBinding2.
                            case LAYOUT_LITEFRAGMENTNOMINATIONMULTISELECTHABIT:
                                if ("layout/lite_fragment_nomination_multiselect_habit_0".equals(tag))
                                    return new NominationHabitsBinding2(lifecycleOwner, view);
                                // For number 51 with a view tagged
                                // "layout/lite_fragment_nomination_select_habit_0", the message
                                // names lite_fragment_nomination_multiselect_habit and ends with
                                // the tag actually received.
                                throw new IllegalArgumentException("The tag for lite_fragment_nomination_multiselect_habit is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTNOMINATIONSELECTHABIT:
                                if ("layout/lite_fragment_nomination_select_habit_0".equals(tag))
                                    return new NominationSearchBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_nomination_select_habit is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTNOMINEESLIST:
                                if ("layout/lite_fragment_nominees_list_0".equals(tag))
                                    return new SearchBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_nominees_list is invalid. Received: " + tag);
                            // Number 54. The binding is only built when the root view carries
                            // "layout/lite_fragment_notification_list_0"; the id alone is not
                            // enough.
                            case LAYOUT_LITEFRAGMENTNOTIFICATIONLIST:
                                if ("layout/lite_fragment_notification_list_0".equals(tag))
                                    return new NotificationListBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_notification_list is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTPHOTOVIDEO:
                                if ("layout/lite_fragment_photo_video_0".equals(tag))
                                    return new SurpriseGalleryBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_photo_video is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTPREVIEW:
                                if ("layout/lite_fragment_preview_0".equals(tag))
                                    return new VideoStickersBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_preview is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTPROFILE:
                                if ("layout/lite_fragment_profile_0".equals(tag))
                                    return new ProfileBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile is invalid. Received: " + tag);
                            // Number 58, the first of the eight profile_solterex cases, which run
                            // up to 65 and all sit in this switch.
                            case LAYOUT_LITEFRAGMENTPROFILEBITMOJICATEGORY:
                                if ("layout/lite_fragment_profile_solterex_category_0".equals(tag))
                                    return new CategoryPagerBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_solterex_category is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTPROFILEBITMOJICHECK:
                                if ("layout/lite_fragment_profile_solterex_check_0".equals(tag))
                                    return new FrameContainerBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_solterex_check is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTPROFILEBITMOJIEDIT:
                                if ("layout/lite_fragment_profile_solterex_edit_0".equals(tag))
                                    return new SolterexStepBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_solterex_edit is invalid. Received: " + tag);
                            // Number 61: (61 - 1) / 50 = 1. A matching tag builds a FrameBinding.
                            case LAYOUT_LITEFRAGMENTPROFILEBITMOJIFLOW:
                                if ("layout/lite_fragment_profile_solterex_flow_0".equals(tag))
                                    return new FrameBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_solterex_flow is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTPROFILEBITMOJIGENDER:
                                if ("layout/lite_fragment_profile_solterex_gender_0".equals(tag))
                                    return new ProfileSolterexGenderBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_solterex_gender is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTPROFILEBITMOJIOPTIONS:
                                if ("layout/lite_fragment_profile_solterex_options_0".equals(tag))
                                    return new RecyclerBinding4(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_solterex_options is invalid. Received: " + tag);
                            // Number 64. Its tag,
                            // "layout/lite_fragment_profile_solterex_options_save_0", differs from
                            // number 63's only by "_save", and the whole-string compare keeps the
                            // two apart.
                            case LAYOUT_LITEFRAGMENTPROFILEBITMOJIOPTIONSSAVE:
                                if ("layout/lite_fragment_profile_solterex_options_save_0".equals(tag))
                                    return new SaveSolterexBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_solterex_options_save is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTPROFILEBITMOJIPREVIEW:
                                if ("layout/lite_fragment_profile_solterex_preview_0".equals(tag))
                                    return new ProfileSolterexBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_solterex_preview is invalid. Received: " + tag);
                            // Number 66. Numbers 67 and 68 have longer tags that begin the same
                            // way, but only "layout/lite_fragment_profile_edit_0" itself matches
                            // here.
                            case LAYOUT_LITEFRAGMENTPROFILEEDIT:
                                if ("layout/lite_fragment_profile_edit_0".equals(tag))
                                    return new EditProfileBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_edit is invalid. Received: " + tag);
                            // Number 67 builds a ProfileEditBinding, while number 66, just above,
                            // builds an EditProfileBinding. Each pairing is fixed by its own case.
                            case LAYOUT_LITEFRAGMENTPROFILEEDITLOCATION:
                                if ("layout/lite_fragment_profile_edit_location_0".equals(tag))
                                    return new ProfileEditBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_edit_location is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTPROFILEEDITTEXT:
                                if ("layout/lite_fragment_profile_edit_text_0".equals(tag))
                                    return new ProfileEditBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_profile_edit_text is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTRECORDVIDEO:
                                if ("layout/lite_fragment_record_video_0".equals(tag))
                                    return new VideoRecordBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_record_video is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSEARCHCOLLEAGUE:
                                if ("layout/lite_fragment_search_colleague_0".equals(tag))
                                    return new ColleaguesSearchBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_search_colleague is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSELECTHABITS:
                                if ("layout/lite_fragment_select_habits_0".equals(tag))
                                    return new HabitSearchBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_select_habits is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSHARE:
                                if ("layout/lite_fragment_share_0".equals(tag))
                                    return new ShareSheetBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_share is invalid. Received: " + tag);
                            // Numbers 73, 74 and 75 are the three lite_fragment_sign_in_link
                            // layouts. Each accepts only its own full tag, so a "_sent" view
                            // passed with the plain sign-in-link id throws.
                            case LAYOUT_LITEFRAGMENTSIGNINLINK:
                                if ("layout/lite_fragment_sign_in_link_0".equals(tag))
                                    return new SignInLinkBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sign_in_link is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSIGNINLINKPROCESS:
                                if ("layout/lite_fragment_sign_in_link_process_0".equals(tag))
                                    return new SignInLinkBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sign_in_link_process is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSIGNINLINKSENT:
                                if ("layout/lite_fragment_sign_in_link_sent_0".equals(tag))
                                    return new SignInLinkBinding3(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sign_in_link_sent is invalid. Received: " + tag);
                            // Number 76: (76 - 1) / 50 = 1. A matching tag builds a SignUpBinding.
                            case LAYOUT_LITEFRAGMENTSIGNUP:
                                if ("layout/lite_fragment_sign_up_0".equals(tag))
                                    return new SignUpBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sign_up is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSIGNUPADDPHONE:
                                if ("layout/lite_fragment_sign_up_add_phone_0".equals(tag))
                                    return new SignUpAddPhoneBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sign_up_add_phone is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSIGNUPFULLNAME:
                                if ("layout/lite_fragment_sign_up_full_name_0".equals(tag))
                                    return new SignUpBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sign_up_full_name is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSIGNUPSUCCESS:
                                if ("layout/lite_fragment_sign_up_success_0".equals(tag))
                                    return new SignUpSuccessBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sign_up_success is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSIGNUPSUCCESSONBOARDING:
                                if ("layout/lite_fragment_sign_up_success_onboarding_0".equals(tag))
                                    return new SignUpSuccessBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sign_up_success_onboarding is invalid. Received: " + tag);
                            // Number 81. A view whose tag names a different sign-up step makes the
                            // throw below report that step's tag.
                            case LAYOUT_LITEFRAGMENTSIGNUPWORKSPACE:
                                if ("layout/lite_fragment_sign_up_workspace_0".equals(tag))
                                    return new SignUpWorkspaceBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sign_up_workspace is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSTICKERCHEST:
                                if ("layout/lite_fragment_sticker_chest_0".equals(tag))
                                    return new StickerTabsBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sticker_chest is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSTICKERDETAIL:
                                if ("layout/lite_fragment_sticker_detail_0".equals(tag))
                                    return new StickerDetailBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sticker_detail is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSTICKERLIST:
                                if ("layout/lite_fragment_sticker_list_0".equals(tag))
                                    return new StickerListBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_sticker_list is invalid. Received: " + tag);
                            // Number 85, the first of the surprise-day cases, which run up to 94
                            // and all fall into this group.
                            case LAYOUT_LITEFRAGMENTSURPRISEDAY:
                                if ("layout/lite_fragment_surprise_day_0".equals(tag))
                                    return new SimpleFrameBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYFLOW:
                                if ("layout/lite_fragment_surprise_day_flow_0".equals(tag))
                                    return new VerticalPagerBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_flow is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYMAIN:
                                if ("layout/lite_fragment_surprise_day_main_0".equals(tag))
                                    return new DorvoRaBinding3(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_main is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYMAP:
                                if ("layout/lite_fragment_surprise_day_map_0".equals(tag))
                                    return new MapBottomSheetBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_map is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYPARENT:
                                if ("layout/lite_fragment_surprise_day_parent_0".equals(tag))
                                    return new DorvoRaPagerBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_parent is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTION:
                                if ("layout/lite_fragment_surprise_day_prize_collection_0".equals(tag))
                                    return new PrizeCollectionBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_prize_collection is invalid. Received: " + tag);
                            // Number 91. The tag ends "..._prize_collection_flow_0" and must not
                            // be confused with number 90's "..._prize_collection_0", which is
                            // handled by the case above.
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTIONFLOW:
                                if ("layout/lite_fragment_surprise_day_prize_collection_flow_0".equals(tag))
                                    return new FragmentContainerBinding3(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_prize_collection_flow is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTIONITEM:
                                if ("layout/lite_fragment_surprise_day_prize_collection_item_0".equals(tag))
                                    return new VideoMessageBindingImpl(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_prize_collection_item is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYPRIZECOLLECTIONITEMDETAILS:
                                if ("layout/lite_fragment_surprise_day_prize_collection_item_details_0".equals(tag))
                                    return new OnboardingBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_prize_collection_item_details is invalid. Received: " + tag);
                            // Number 94, the last surprise-day case. A matching tag yields a
                            // TutorialVideoBinding.
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYTUTORIAL:
                                if ("layout/lite_fragment_surprise_day_tutorial_0".equals(tag))
                                    return new TutorialVideoBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_tutorial is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTSURPRISEDAYUSERPRIZES:
                                if ("layout/lite_fragment_surprise_day_user_prizes_0".equals(tag))
                                    return new SurprisePrizesBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_surprise_day_user_prizes is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTTAGEMPLOYEES:
                                if ("layout/lite_fragment_tag_employees_0".equals(tag))
                                    return new EmployeeSearchBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_tag_employees is invalid. Received: " + tag);
                            // Number 97. The case holds for any DataBindingComponent, including
                            // null, since the argument is passed straight to the constructor.
                            case LAYOUT_LITEFRAGMENTUSERPROFILE:
                                if ("layout/lite_fragment_user_profile_0".equals(tag))
                                    return new UserProfileBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_user_profile is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTVIDEO:
                                if ("layout/lite_fragment_video_0".equals(tag))
                                    return new VideoPlaybackBinding3(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_video is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTWINNERSFEED:
                                if ("layout/lite_fragment_winners_feed_0".equals(tag))
                                    return new SurpriseWinnersBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_winners_feed is invalid. Received: " + tag);
                            // Number 100, the last case of this switch: (100 - 1) / 50 = 1.
                            case LAYOUT_LITEFRAGMENTWINNERSFEEDACTIONS:
                                if ("layout/lite_fragment_winners_feed_actions_0".equals(tag))
                                    return new WinnersFeedActionsBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_winners_feed_actions is invalid. Received: " + tag);
                        }
                        // Returns null when this switch has no case for the number, without
                        // testing the later groups.
                        return dataBinder;
      }
      // Numbers 101 to 150, for example 124: (124 - 1) / 50 = 2. The tag passed on is already
      // known to be non-null.
      if (localized2 == 2) {
        return bindThirdLayoutGroup(lifecycleOwner, view, localizedLayoutId, tag);
      }
      // Numbers 151 to 171, for example 171: (171 - 1) / 50 = 3.
      if (localized2 == 3) {
        return bindFourthLayoutGroup(lifecycleOwner, view, localizedLayoutId, tag);
      }
    }
    // Reached for an id missing from the table (local number 0), and for any group above 3, which
    // no number in the table produces.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for a null or empty
   * array, reads only the tag of views[0], and throws for a mapped layout whose first view has no
   * tag. Otherwise it returns null for any id, mapped or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent lifecycleOwner, View[] views,
      int layoutId) {
    // Checked first so that views[0] below does not hit a null array or an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. A result of 0 means the id is not one of this
    // class's layouts, and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected; the tags of views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unmapped ids and for mapped ids whose first view has a tag.
    return null;
  }

  /**
   * Lists further mappers that the data binding runtime can also consult. This class itself never
   * calls them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two entries added below. Each call creates a new list and new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper of the androidx base-adapters module of the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the dev.chrisbanes.insetter.dbx package. Whatever it maps is resolved there,
    // not through this class's table.
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id for a root tag "layout/<layout name>_0", read from R.layout by the layout's name;
   * 0 for a tag of any other form or a layout this class doesn't build. DataBindingUtil.bind needs it.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects null and any tag lacking either the "layout/" prefix or the "_0" suffix;
    // "layout-land/x_0", for instance, fails the prefix test and returns 0. The prefix ends in
    // '/', so it cannot overlap the suffix. Any tag passing both tests therefore has at least nine
    // characters, which keeps the substring's begin index no greater than its end index.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Cuts the 7-character prefix and the 2-character suffix, so "layout/lite_fragment_feed_0"
      // gives "lite_fragment_feed". It then reads that public static int field of R.layout.
      // getInt(null) works because the field is static, so no instance is needed.
      int layoutId = com.quaralio.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // Reflection finds any field of R.layout, including layouts this class has no case for. Only
      // ids that the table maps to a number above 0 are returned; all others give 0.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, for a name with no R.layout field, and IllegalAccessException both
      // land here. Both yield 0, the same answer as a malformed tag.
      return 0;
    }
  }

  /**
   * Returns null for every id; this mapper supplies no names for binding-variable ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  // layout ids 101 to 150
  public final ViewDataBinding bindThirdLayoutGroup(DataBindingComponent lifecycleOwner, View view, int localizedLayoutId, Object tag) {
                        // Serves numbers 101 to 150 for getDataBinder, which calls it only when
                        // (number - 1) / 50 = 2 and the tag is non-null. The method is public, so
                        // a direct caller can pass any number. One outside 101 to 150, such as 40,
                        // matches no case and gets null. A null tag fails every equals test and
                        // throws an IllegalArgumentException ending with "Received: null".
                        switch (localizedLayoutId) {
                            // Number 101, the first of this group: (101 - 1) / 50 = 2. A matching
                            // tag yields a VideoContainerBinding.
                            case LAYOUT_LITEFRAGMENTWINNERSFEEDVIDEOITEM:
                                if ("layout/lite_fragment_winners_feed_video_item_0".equals(tag))
                                    return new VideoContainerBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_winners_feed_video_item is invalid. Received: " + tag);
                            case LAYOUT_LITEFRAGMENTWRITEPOST:
                                if ("layout/lite_fragment_write_post_0".equals(tag))
                                    return new CreatePostBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_fragment_write_post is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMEDITPOST:
                                if ("layout/lite_item_edit_post_0".equals(tag))
                                    return new MediaItemBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_edit_post is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDABOUT:
                                if ("layout/lite_item_feed_about_0".equals(tag))
                                    return new TickCardBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_about is invalid. Received: " + tag);
                            // Number 105. It accepts only "layout/lite_item_feed_add_solterex_0",
                            // the resource name registered for it in the static block.
                            case LAYOUT_LITEITEMFEEDADDBITMOJI:
                                if ("layout/lite_item_feed_add_solterex_0".equals(tag))
                                    return new CardItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_add_solterex is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDCREATENOMINATION:
                                if ("layout/lite_item_feed_create_nomination_0".equals(tag))
                                    return new FeedMessageBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_create_nomination is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDCREATEPOST:
                                if ("layout/lite_item_feed_create_post_0".equals(tag))
                                    return new FeedItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_create_post is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDCREATEREACTION:
                                if ("layout/lite_item_feed_create_reaction_0".equals(tag))
                                    return new FeedUploadBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_create_reaction is invalid. Received: " + tag);
                            // Number 109, the first of the lite_item_feed_details_* item cases,
                            // which continue through 119 in this switch.
                            case LAYOUT_LITEITEMFEEDDETAILSATTACHMENT:
                                if ("layout/lite_item_feed_details_attachment_0".equals(tag))
                                    return new FeedAttachmentBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_attachment is invalid. Received: " + tag);
                            // Number 110. Its tag is a prefix of number 111's comment-reply tag,
                            // but the whole-string compare keeps the two cases distinct.
                            case LAYOUT_LITEITEMFEEDDETAILSCOMMENT:
                                if ("layout/lite_item_feed_details_comment_0".equals(tag))
                                    return new CommentItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_comment is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDDETAILSCOMMENTREPLY:
                                if ("layout/lite_item_feed_details_comment_reply_0".equals(tag))
                                    return new CommentItemBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_comment_reply is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDDETAILSCOMMENTSEMPTY:
                                if ("layout/lite_item_feed_details_comments_empty_0".equals(tag))
                                    return new RootLayoutBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_comments_empty is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDDETAILSMOREREPLIES:
                                if ("layout/lite_item_feed_details_more_replies_0".equals(tag))
                                    return new ViewRepliesBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_more_replies is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDDETAILSNOMINATION:
                                if ("layout/lite_item_feed_details_nomination_0".equals(tag))
                                    return new FeedNominationBinding6(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_nomination is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDDETAILSNOMINATIONMULTIPLE:
                                if ("layout/lite_item_feed_details_nomination_multiple_0".equals(tag))
                                    return new FeedNominationBinding8(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_nomination_multiple is invalid. Received: " + tag);
                            // Number 116 builds a FeedItemBinding5 only for
                            // "layout/lite_item_feed_details_post_0". The "_multi" variant is
                            // number 117, handled by the next case.
                            case LAYOUT_LITEITEMFEEDDETAILSPOST:
                                if ("layout/lite_item_feed_details_post_0".equals(tag))
                                    return new FeedItemBinding5(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_post is invalid. Received: " + tag);
                            // Number 117. A view tagged for number 116 fails here and throws, even
                            // though its tag shares the "lite_item_feed_details_post" part.
                            case LAYOUT_LITEITEMFEEDDETAILSPOSTMULTI:
                                if ("layout/lite_item_feed_details_post_multi_0".equals(tag))
                                    return new FeedPostItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_post_multi is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDDETAILSREACTION:
                                if ("layout/lite_item_feed_details_reaction_0".equals(tag))
                                    return new FeedReactionsBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_reaction is invalid. Received: " + tag);
                            // Number 119, the won_prise resource. Its tag differs from number
                            // 142's won_prize tag by more than spelling, since the names also
                            // differ in the "details" part.
                            case LAYOUT_LITEITEMFEEDDETAILSWONPRISE:
                                if ("layout/lite_item_feed_details_won_prise_0".equals(tag))
                                    return new FeedPrizeBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_details_won_prise is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDGREETING:
                                if ("layout/lite_item_feed_greeting_0".equals(tag))
                                    return new FeedHeaderBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_greeting is invalid. Received: " + tag);
                            // Number 121. Number 122 adds "_multiple" to the same name, and each
                            // accepts only its own full tag.
                            case LAYOUT_LITEITEMFEEDNOMINATION:
                                if ("layout/lite_item_feed_nomination_0".equals(tag))
                                    return new FeedNominationBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_nomination is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDNOMINATIONMULTIPLE:
                                if ("layout/lite_item_feed_nomination_multiple_0".equals(tag))
                                    return new FeedNominationBinding4(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_nomination_multiple is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDNOMINATIONSLIST:
                                if ("layout/lite_item_feed_nominations_list_0".equals(tag))
                                    return new CategoryItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_nominations_list is invalid. Received: " + tag);
                            // Number 124, the example traced in getDataBinder: (124 - 1) / 50 = 2,
                            // and "layout/lite_item_feed_post_0" yields a FeedItemBinding3.
                            case LAYOUT_LITEITEMFEEDPOST:
                                if ("layout/lite_item_feed_post_0".equals(tag))
                                    return new FeedItemBinding3(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_post is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDPROGRESS:
                                if ("layout/lite_item_feed_progress_0".equals(tag))
                                    return new SurpriseLoaderBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_progress is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDRATEPRIZEMULTIPLE:
                                if ("layout/lite_item_feed_rate_prize_multiple_0".equals(tag))
                                    return new PrizeRatesBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_rate_prize_multiple is invalid. Received: " + tag);
                            // Number 127. The "_item" suffix separates its tag from number 126's,
                            // and each case accepts only its own.
                            case LAYOUT_LITEITEMFEEDRATEPRIZEMULTIPLEITEM:
                                if ("layout/lite_item_feed_rate_prize_multiple_item_0".equals(tag))
                                    return new RatePrizeBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_rate_prize_multiple_item is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDRATESUCCESS:
                                if ("layout/lite_item_feed_rate_success_0".equals(tag))
                                    return new RateSuccessBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_rate_success is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDREACTION:
                                if ("layout/lite_item_feed_reaction_0".equals(tag))
                                    return new FeedReactionItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_reaction is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDREVIEW:
                                if ("layout/lite_item_feed_review_0".equals(tag))
                                    return new ReviewsCardBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_review is invalid. Received: " + tag);
                            // Number 131, the first of six item cases, numbered 131 to 136, that
                            // all fall into this group.
                            case LAYOUT_LITEITEMFEEDREVIEWDISCRETENUMBER:
                                if ("layout/lite_item_feed_review_discrete_number_0".equals(tag))
                                    return new MemberReviewBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_review_discrete_number is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDREVIEWEMOJIS:
                                if ("layout/lite_item_feed_review_emojis_0".equals(tag))
                                    return new MemberReviewBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_review_emojis is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDREVIEWFLEXIBLENUMBER:
                                if ("layout/lite_item_feed_review_flexible_number_0".equals(tag))
                                    return new MemberReviewBinding4(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_review_flexible_number is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDREVIEWGROWTH:
                                if ("layout/lite_item_feed_review_growth_0".equals(tag))
                                    return new MemberReviewBinding5(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_review_growth is invalid. Received: " + tag);
                            // Number 135. As in every case, a mismatched tag reaches the throw
                            // below, whose message quotes the received tag.
                            case LAYOUT_LITEITEMFEEDREVIEWSTARS:
                                if ("layout/lite_item_feed_review_stars_0".equals(tag))
                                    return new ReviewCardBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_review_stars is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDREVIEWTHUMBS:
                                if ("layout/lite_item_feed_review_thumbs_0".equals(tag))
                                    return new ReviewItemBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_review_thumbs is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDSINGLEPRIZERATE:
                                if ("layout/lite_item_feed_single_prize_rate_0".equals(tag))
                                    return new PrizeRateBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_single_prize_rate is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDSTICKERUNIVERSE:
                                if ("layout/lite_item_feed_sticker_universe_0".equals(tag))
                                    return new StickerUniverseBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_sticker_universe is invalid. Received: " + tag);
                            // Number 139. Numbers 139, 140 and 141 share the
                            // lite_item_feed_surprise_day_ prefix and are told apart only by their
                            // full tags.
                            case LAYOUT_LITEITEMFEEDSURPRISEDAYCAME:
                                if ("layout/lite_item_feed_surprise_day_came_0".equals(tag))
                                    return new CongratulationsBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_surprise_day_came is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDSURPRISEDAYCOMING:
                                if ("layout/lite_item_feed_surprise_day_coming_0".equals(tag))
                                    return new ScheduleItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_surprise_day_coming is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDSURPRISEDAYINFO:
                                if ("layout/lite_item_feed_surprise_day_info_0".equals(tag))
                                    return new ClickableCardBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_surprise_day_info is invalid. Received: " + tag);
                            // Number 142, the won_prize resource. It builds a
                            // FeedPrizeItemBinding2, separate from number 119's FeedPrizeBinding.
                            case LAYOUT_LITEITEMFEEDWONPRIZE:
                                if ("layout/lite_item_feed_won_prize_0".equals(tag))
                                    return new FeedPrizeItemBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_won_prize is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMFEEDWRITEPOST:
                                if ("layout/lite_item_feed_write_post_0".equals(tag))
                                    return new ActionCardBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_feed_write_post is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMGOALSEXPLANATION:
                                if ("layout/lite_item_goals_explanation_0".equals(tag))
                                    return new DateRangeBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_goals_explanation is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMGOALSFIRSTMISSION:
                                if ("layout/lite_item_goals_first_mission_0".equals(tag))
                                    return new WelcomeBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_goals_first_mission is invalid. Received: " + tag);
                            // Number 146: (146 - 1) / 50 = 2. A matching tag builds a
                            // GoalCardBinding.
                            case LAYOUT_LITEITEMGOALSHABIT:
                                if ("layout/lite_item_goals_habit_0".equals(tag))
                                    return new GoalCardBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_goals_habit is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMGOALSSYSTEMMISSION:
                                if ("layout/lite_item_goals_system_mission_0".equals(tag))
                                    return new MissionItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_goals_system_mission is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMGOALSTIMELINEHABIT:
                                if ("layout/lite_item_goals_timeline_habit_0".equals(tag))
                                    return new ProfileRowBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_goals_timeline_habit is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMGOALSTIMELINEIMAGE:
                                if ("layout/lite_item_goals_timeline_image_0".equals(tag))
                                    return new QuoteItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_goals_timeline_image is invalid. Received: " + tag);
                            // Number 150, the last case of this switch: (150 - 1) / 50 = 2.
                            case LAYOUT_LITEITEMGOALSTIMELINENOMINATION:
                                if ("layout/lite_item_goals_timeline_nomination_0".equals(tag))
                                    return new NominationItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_goals_timeline_nomination is invalid. Received: " + tag);
                        }
    // Reached when no case matches, which for a direct caller means a number outside 101 to 150.
    return null;
  }

  // layout ids 151 to 171
  public final ViewDataBinding bindFourthLayoutGroup(DataBindingComponent lifecycleOwner, View view, int localizedLayoutId, Object tag) {
                        // Serves numbers 151 to 171; getDataBinder calls it when (number - 1) / 50
                        // = 3. It holds 21 cases, so a number from 172 to 200, which would also
                        // give group 3, finds no case and gets null. When called directly with a
                        // null tag, any matching case throws IllegalArgumentException instead of
                        // returning.
                        switch (localizedLayoutId) {
                            // Number 151, the first of this group: (151 - 1) / 50 = 3. A matching
                            // tag yields a ReviewItemBinding3.
                            case LAYOUT_LITEITEMGOALSTIMELINENUMBER:
                                if ("layout/lite_item_goals_timeline_number_0".equals(tag))
                                    return new ReviewItemBinding3(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_goals_timeline_number is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMGOALSTIMELINERATED:
                                if ("layout/lite_item_goals_timeline_rated_0".equals(tag))
                                    return new ReviewBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_goals_timeline_rated is invalid. Received: " + tag);
                            // Number 153. A matching tag builds an AvatarHeaderBinding; any other
                            // tag throws.
                            case LAYOUT_LITEITEMLIKESCOUNTUSER:
                                if ("layout/lite_item_likes_count_user_0".equals(tag))
                                    return new AvatarHeaderBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_likes_count_user is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMSELECTPHOTO:
                                if ("layout/lite_item_select_photo_0".equals(tag))
                                    return new ImageItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_select_photo is invalid. Received: " + tag);
                            case LAYOUT_LITEITEMSELECTVIDEO:
                                if ("layout/lite_item_select_video_0".equals(tag))
                                    return new VideoItemBinding3(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_item_select_video is invalid. Received: " + tag);
                            // Number 156, (156 - 1) / 50 = 3. It accepts only
                            // "layout/lite_layout_content_0".
                            case LAYOUT_LITELAYOUTCONTENT:
                                if ("layout/lite_layout_content_0".equals(tag))
                                    return new NavHostBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_layout_content is invalid. Received: " + tag);
                            case LAYOUT_LITELAYOUTHABITDETAILS:
                                if ("layout/lite_layout_habit_details_0".equals(tag))
                                    return new GoalGrowthBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_layout_habit_details is invalid. Received: " + tag);
                            case LAYOUT_LITELAYOUTLISTERRORSTATE:
                                if ("layout/lite_layout_list_error_state_0".equals(tag))
                                    return new TitleButtonBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_layout_list_error_state is invalid. Received: " + tag);
                            case LAYOUT_LITELAYOUTNOMINATIONVIDEOPREVIEW:
                                if ("layout/lite_layout_nomination_video_preview_0".equals(tag))
                                    return new VideoItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_layout_nomination_video_preview is invalid. Received: " + tag);
                            // Numbers 160, 161 and 162 are the three sign-up toolbar layouts. Each
                            // builds its own binding class and rejects the other two's tags.
                            case LAYOUT_LITELAYOUTTOOLBARSIGNUPBIG:
                                if ("layout/lite_layout_toolbar_sign_up_big_0".equals(tag))
                                    return new ToolbarTitleBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_layout_toolbar_sign_up_big is invalid. Received: " + tag);
                            case LAYOUT_LITELAYOUTTOOLBARSIGNUPSINGLELINE:
                                if ("layout/lite_layout_toolbar_sign_up_single_line_0".equals(tag))
                                    return new ToolbarTitleBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_layout_toolbar_sign_up_single_line is invalid. Received: " + tag);
                            case LAYOUT_LITELAYOUTTOOLBARSIGNUPTWOLINES:
                                if ("layout/lite_layout_toolbar_sign_up_two_lines_0".equals(tag))
                                    return new ToolbarBinding3(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_layout_toolbar_sign_up_two_lines is invalid. Received: " + tag);
                            // Number 163, the lite_record_video_fragment resource. It is separate
                            // from number 69, lite_fragment_record_video, which builds a
                            // VideoRecordBinding in the second switch.
                            case LAYOUT_LITERECORDVIDEOFRAGMENT:
                                if ("layout/lite_record_video_fragment_0".equals(tag))
                                    return new VideoRecordBinding2(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_record_video_fragment is invalid. Received: " + tag);
                            // Number 164. Its tag "layout/lite_skeleton_item_feed_post_0" is
                            // distinct from number 124's "layout/lite_item_feed_post_0", and the
                            // two build different binding classes.
                            case LAYOUT_LITESKELETONITEMFEEDPOST:
                                if ("layout/lite_skeleton_item_feed_post_0".equals(tag))
                                    return new FeedItemBinding4(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_skeleton_item_feed_post is invalid. Received: " + tag);
                            // Number 165: (165 - 1) / 50 = 3. A matching tag yields a
                            // SkeletonPrizeBinding.
                            case LAYOUT_LITESKELETONITEMFEEDSURPRISEDAYCOMING:
                                if ("layout/lite_skeleton_item_feed_surprise_day_coming_0".equals(tag))
                                    return new SkeletonPrizeBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_skeleton_item_feed_surprise_day_coming is invalid. Received: " + tag);
                            case LAYOUT_LITESTICKERSBOTTOMSHEETDIALOG:
                                if ("layout/lite_stickers_bottom_sheet_dialog_0".equals(tag))
                                    return new GiphySearchBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_stickers_bottom_sheet_dialog is invalid. Received: " + tag);
                            // Number 167. A matching tag builds a GoalsBinding4.
                            case LAYOUT_LITESWIPEITEMGOAL:
                                if ("layout/lite_swipe_item_goal_0".equals(tag))
                                    return new GoalsBinding4(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_swipe_item_goal is invalid. Received: " + tag);
                            case LAYOUT_LITEVIEWCALENDARDAY:
                                if ("layout/lite_view_calendar_day_0".equals(tag))
                                    return new ExFourDayBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_view_calendar_day is invalid. Received: " + tag);
                            // Number 169. Number 168, just above, is the other
                            // lite_view_calendar_* layout, and each accepts only its own tag.
                            case LAYOUT_LITEVIEWCALENDARHEADER:
                                if ("layout/lite_view_calendar_header_0".equals(tag))
                                    return new CalendarHeaderBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_view_calendar_header is invalid. Received: " + tag);
                            case LAYOUT_LITEVIEWGOALSBUTTON:
                                if ("layout/lite_view_goals_button_0".equals(tag))
                                    return new GoalSwipeItemBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_view_goals_button is invalid. Received: " + tag);
                            // Number 171, the last case of all: (171 - 1) / 50 = 3. A matching tag
                            // yields a ProgressCardBinding.
                            case LAYOUT_LITEVIEWUPLOADACTIONVIEW:
                                if ("layout/lite_view_upload_action_view_0".equals(tag))
                                    return new ProgressCardBinding(lifecycleOwner, view);
                                throw new IllegalArgumentException("The tag for lite_view_upload_action_view is invalid. Received: " + tag);
                        }
    // Reached for any number outside 151 to 171.
    return null;
  }
}
