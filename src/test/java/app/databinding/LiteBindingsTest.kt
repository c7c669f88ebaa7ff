package app.databinding

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.quaralio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Each lite layout inflates with the tag the data binding compiler gives it, and builds the binding class that
 * com.quaralio.lite_android.DataBinderMapperImpl names for it, which then binds with its variables unset.
 */
@RunWith(RobolectricTestRunner::class)
class LiteBindingsTest {
    /**
     * Layouts and their binding classes, as the lite mapper pairs them, for the classes in the build. Those that
     * bind included layouts (lite_activity_lite, lite_bottomsheet_calendar, lite_fragment_sign_in_link_process,
     * lite_fragment_sign_up_full_name, lite_fragment_sign_up_success_onboarding) bind them through DataBindingUtil,
     * as FeedUploadActionsView (in lite_item_feed_create_reaction, _post and _nomination) binds its own, so they
     * join once the mapper is built; lite_fragment_surprise_day_prize_collection_flow is its NavHostFragment (android:name),
     * which only a fragment's inflater builds.
     */
    private val bindings: List<Pair<Int, (View) -> ViewDataBinding>> = listOf(
        R.layout.lite_blue_toolbar to { v: View -> AppBarBinding2(null, v) },
        R.layout.lite_bottomsheet_comments_list to { v: View -> CommentsInputBinding(null, v) },
        R.layout.lite_bottomsheet_discreet_review to { v: View -> SlideReviewBinding(null, v) },
        R.layout.lite_bottomsheet_edit_delete_post to { v: View -> FeedEventActionsBinding(null, v) },
        R.layout.lite_bottomsheet_emoji_review to { v: View -> EmojiReviewBinding(null, v) },
        R.layout.lite_bottomsheet_filter_selector to { v: View -> GoalMembersBinding(null, v) },
        R.layout.lite_bottomsheet_flexible_number_review to { v: View -> FlexibleRatingBinding(null, v) },
        R.layout.lite_bottomsheet_growth_review to { v: View -> ElsaVelBinding2(null, v) },
        R.layout.lite_bottomsheet_likes_list to { v: View -> LikesBinding(null, v) },
        R.layout.lite_bottomsheet_optional_comments to { v: View -> QuestionReplyBinding(null, v) },
        R.layout.lite_bottomsheet_period_selector to { v: View -> GoalFrequencyBindingImpl(null, v) },
        R.layout.lite_bottomsheet_review_flow to { v: View -> SingleLayoutBinding(null, v) },
        R.layout.lite_bottomsheet_star_review to { v: View -> ReviewItemBinding(null, v) },
        R.layout.lite_bottomsheet_thumb_review to { v: View -> ThumbsReviewItemBinding(null, v) },
        R.layout.lite_dialog_box_reveal to { v: View -> SurpriseRevealBinding(null, v) },
        R.layout.lite_dialog_delete_post to { v: View -> SurpriseCardBinding(null, v) },
        R.layout.lite_dialog_discard_post to { v: View -> ActionButtonsBindingImpl(null, v) },
        R.layout.lite_dialog_goals_strategic_abuse to { v: View -> CardActionBinding(null, v) },
        R.layout.lite_dialog_goals_strategic_educate to { v: View -> StrategyCoolDownBinding2(null, v) },
        R.layout.lite_dialog_nomination_cheering to { v: View -> HabitShareBinding(null, v) },
        R.layout.lite_dialog_nomination_info to { v: View -> GotItBinding(null, v) },
        R.layout.lite_dialog_solterex_unlink to { v: View -> UnlinkDialogBinding(null, v) },
        R.layout.lite_dialog_sticker_from to { v: View -> StickerFromBindingImpl(null, v) },
        R.layout.lite_dialog_sticker_win to { v: View -> StickerWinBinding(null, v) },
        R.layout.lite_dialog_text_input to { v: View -> EditTextBinding2(null, v) },
        R.layout.lite_dialog_upgrade_to_premium to { v: View -> LinkCardBinding(null, v) },
        R.layout.lite_dialog_video_playback to { v: View -> SurpriseVideoBinding(null, v) },
        R.layout.lite_drawer_header to { v: View -> LiteHeaderBinding(null, v) },
        R.layout.lite_fragment_camera_permissons to { v: View -> VideoRecordTitleBinding(null, v) },
        R.layout.lite_fragment_check_in to { v: View -> SearchBinding3(null, v) },
        R.layout.lite_fragment_crop_video to { v: View -> VideoTrimBinding(null, v) },
        R.layout.lite_fragment_edit to { v: View -> PostGalleryBinding(null, v) },
        R.layout.lite_fragment_goals to { v: View -> GoalsBinding(null, v) },
        R.layout.lite_fragment_habits_list to { v: View -> SelectHabitsBinding(null, v) },
        R.layout.lite_fragment_my_tasks to { v: View -> SwitchListBindingImpl(null, v) },
        R.layout.lite_fragment_notification_list to { v: View -> NotificationListBinding(null, v) },
        R.layout.lite_fragment_photo_video to { v: View -> SurpriseGalleryBinding(null, v) },
        R.layout.lite_fragment_preview to { v: View -> VideoStickersBinding(null, v) },
        R.layout.lite_fragment_profile to { v: View -> ProfileBinding(null, v) },
        R.layout.lite_fragment_profile_edit to { v: View -> EditProfileBinding(null, v) },
        R.layout.lite_fragment_profile_edit_location to { v: View -> ProfileEditBinding(null, v) },
        R.layout.lite_fragment_profile_edit_text to { v: View -> ProfileEditBinding2(null, v) },
        R.layout.lite_item_edit_post to { v: View -> MediaItemBinding2(null, v) },
        R.layout.lite_item_select_photo to { v: View -> ImageItemBinding(null, v) },
        R.layout.lite_item_select_video to { v: View -> VideoItemBinding3(null, v) },
        R.layout.lite_record_video_fragment to { v: View -> VideoRecordBinding2(null, v) },
        R.layout.lite_fragment_profile_solterex_category to { v: View -> CategoryPagerBinding(null, v) },
        R.layout.lite_fragment_profile_solterex_check to { v: View -> FrameContainerBinding(null, v) },
        R.layout.lite_fragment_profile_solterex_edit to { v: View -> SolterexStepBinding(null, v) },
        R.layout.lite_fragment_profile_solterex_flow to { v: View -> FrameBinding(null, v) },
        R.layout.lite_fragment_profile_solterex_gender to { v: View -> ProfileSolterexGenderBinding(null, v) },
        R.layout.lite_fragment_profile_solterex_options to { v: View -> RecyclerBinding4(null, v) },
        R.layout.lite_fragment_profile_solterex_options_save to { v: View -> SaveSolterexBinding(null, v) },
        R.layout.lite_fragment_profile_solterex_preview to { v: View -> ProfileSolterexBinding(null, v) },
        R.layout.lite_fragment_search_colleague to { v: View -> ColleaguesSearchBinding(null, v) },
        R.layout.lite_fragment_share to { v: View -> ShareSheetBinding(null, v) },
        R.layout.lite_fragment_sign_in_link to { v: View -> SignInLinkBinding(null, v) },
        R.layout.lite_fragment_sign_in_link_sent to { v: View -> SignInLinkBinding3(null, v) },
        R.layout.lite_fragment_sign_up_success to { v: View -> SignUpSuccessBinding(null, v) },
        R.layout.lite_fragment_sticker_chest to { v: View -> StickerTabsBinding(null, v) },
        R.layout.lite_fragment_sticker_detail to { v: View -> StickerDetailBinding(null, v) },
        R.layout.lite_fragment_sticker_list to { v: View -> StickerListBinding(null, v) },
        R.layout.lite_fragment_surprise_day to { v: View -> SimpleFrameBinding(null, v) },
        R.layout.lite_fragment_surprise_day_flow to { v: View -> VerticalPagerBinding(null, v) },
        R.layout.lite_fragment_surprise_day_main to { v: View -> DorvoRaBinding3(null, v) },
        R.layout.lite_fragment_surprise_day_map to { v: View -> MapBottomSheetBinding(null, v) },
        R.layout.lite_fragment_surprise_day_parent to { v: View -> DorvoRaPagerBinding2(null, v) },
        R.layout.lite_fragment_surprise_day_prize_collection_item to { v: View -> VideoMessageBindingImpl(null, v) },
        R.layout.lite_fragment_surprise_day_prize_collection_item_details to { v: View -> OnboardingBinding(null, v) },
        R.layout.lite_fragment_surprise_day_tutorial to { v: View -> TutorialVideoBinding(null, v) },
        R.layout.lite_fragment_tag_employees to { v: View -> EmployeeSearchBinding(null, v) },
        R.layout.lite_fragment_video to { v: View -> VideoPlaybackBinding3(null, v) },
        R.layout.lite_fragment_winners_feed to { v: View -> SurpriseWinnersBinding(null, v) },
        R.layout.lite_fragment_winners_feed_video_item to { v: View -> VideoContainerBinding(null, v) },
        R.layout.lite_fragment_write_post to { v: View -> CreatePostBinding2(null, v) },
        R.layout.lite_item_feed_about to { v: View -> TickCardBinding(null, v) },
        R.layout.lite_item_feed_add_solterex to { v: View -> CardItemBinding(null, v) },
        R.layout.lite_item_feed_details_attachment to { v: View -> FeedAttachmentBinding2(null, v) },
        R.layout.lite_item_feed_details_comment to { v: View -> CommentItemBinding(null, v) },
        R.layout.lite_item_feed_details_comment_reply to { v: View -> CommentItemBinding2(null, v) },
        R.layout.lite_item_feed_details_comments_empty to { v: View -> RootLayoutBinding(null, v) },
        R.layout.lite_item_feed_details_more_replies to { v: View -> ViewRepliesBinding(null, v) },
        R.layout.lite_item_feed_details_nomination to { v: View -> FeedNominationBinding6(null, v) },
        R.layout.lite_item_feed_details_nomination_multiple to { v: View -> FeedNominationBinding8(null, v) },
        R.layout.lite_item_feed_details_post to { v: View -> FeedItemBinding5(null, v) },
        R.layout.lite_item_feed_details_post_multi to { v: View -> FeedPostItemBinding(null, v) },
        R.layout.lite_item_feed_details_reaction to { v: View -> FeedReactionsBinding(null, v) },
        R.layout.lite_item_feed_details_won_prise to { v: View -> FeedPrizeBinding(null, v) },
        R.layout.lite_item_feed_greeting to { v: View -> FeedHeaderBinding(null, v) },
        R.layout.lite_item_feed_nomination to { v: View -> FeedNominationBinding2(null, v) },
        R.layout.lite_item_feed_nomination_multiple to { v: View -> FeedNominationBinding4(null, v) },
        R.layout.lite_item_feed_nominations_list to { v: View -> CategoryItemBinding(null, v) },
        R.layout.lite_item_feed_post to { v: View -> FeedItemBinding3(null, v) },
        R.layout.lite_item_feed_progress to { v: View -> SurpriseLoaderBinding(null, v) },
        R.layout.lite_item_feed_rate_prize_multiple to { v: View -> PrizeRatesBinding(null, v) },
        R.layout.lite_item_feed_rate_prize_multiple_item to { v: View -> RatePrizeBinding2(null, v) },
        R.layout.lite_item_feed_rate_success to { v: View -> RateSuccessBinding(null, v) },
        R.layout.lite_item_feed_reaction to { v: View -> FeedReactionItemBinding(null, v) },
        R.layout.lite_item_feed_review to { v: View -> ReviewsCardBinding(null, v) },
        R.layout.lite_item_feed_review_discrete_number to { v: View -> MemberReviewBinding(null, v) },
        R.layout.lite_item_feed_review_emojis to { v: View -> MemberReviewBinding2(null, v) },
        R.layout.lite_item_feed_review_flexible_number to { v: View -> MemberReviewBinding4(null, v) },
        R.layout.lite_item_feed_review_growth to { v: View -> MemberReviewBinding5(null, v) },
        R.layout.lite_item_feed_review_stars to { v: View -> ReviewCardBinding(null, v) },
        R.layout.lite_item_feed_review_thumbs to { v: View -> ReviewItemBinding2(null, v) },
        R.layout.lite_item_feed_single_prize_rate to { v: View -> PrizeRateBinding(null, v) },
        R.layout.lite_item_feed_sticker_universe to { v: View -> StickerUniverseBinding(null, v) },
        R.layout.lite_item_feed_surprise_day_info to { v: View -> ClickableCardBinding(null, v) },
        R.layout.lite_item_feed_won_prize to { v: View -> FeedPrizeItemBinding2(null, v) },
        R.layout.lite_item_feed_write_post to { v: View -> ActionCardBinding(null, v) },
        R.layout.lite_item_goals_explanation to { v: View -> DateRangeBinding(null, v) },
        R.layout.lite_item_goals_first_mission to { v: View -> WelcomeBinding(null, v) },
        R.layout.lite_item_goals_timeline_habit to { v: View -> ProfileRowBinding(null, v) },
        R.layout.lite_item_goals_timeline_image to { v: View -> QuoteItemBinding(null, v) },
        R.layout.lite_item_goals_timeline_nomination to { v: View -> NominationItemBinding(null, v) },
        R.layout.lite_item_goals_timeline_number to { v: View -> ReviewItemBinding3(null, v) },
        R.layout.lite_item_goals_timeline_rated to { v: View -> ReviewBinding2(null, v) },
        R.layout.lite_item_likes_count_user to { v: View -> AvatarHeaderBinding(null, v) },
        R.layout.lite_layout_content to { v: View -> NavHostBinding(null, v) },
        R.layout.lite_layout_list_error_state to { v: View -> TitleButtonBinding(null, v) },
        R.layout.lite_layout_nomination_video_preview to { v: View -> VideoItemBinding(null, v) },
        R.layout.lite_layout_toolbar_sign_up_big to { v: View -> ToolbarTitleBinding(null, v) },
        R.layout.lite_layout_toolbar_sign_up_single_line to { v: View -> ToolbarTitleBinding2(null, v) },
        R.layout.lite_layout_habit_details to { v: View -> GoalGrowthBinding(null, v) },
        R.layout.lite_layout_toolbar_sign_up_two_lines to { v: View -> ToolbarBinding3(null, v) },
        R.layout.lite_skeleton_item_feed_post to { v: View -> FeedItemBinding4(null, v) },
        R.layout.lite_skeleton_item_feed_surprise_day_coming to { v: View -> SkeletonPrizeBinding(null, v) },
        R.layout.lite_stickers_bottom_sheet_dialog to { v: View -> GiphySearchBinding(null, v) },
        R.layout.lite_view_calendar_day to { v: View -> ExFourDayBinding(null, v) },
        R.layout.lite_view_calendar_header to { v: View -> CalendarHeaderBinding(null, v) },
        R.layout.lite_view_upload_action_view to { v: View -> ProgressCardBinding(null, v) },
    )

    @Test
    fun eachLayoutBuildsTheBindingItsMapperNamesAndBinds() {
        // An activity's inflater, as the screens inflate, so that a layout's navigation host (FragmentContainerView) has its fragment manager
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        val inflater = activity.layoutInflater.cloneInContext(context)
        val failures = bindings.mapNotNull { (layout, build) ->
            val name = context.resources.getResourceEntryName(layout)
            runCatching {
                val root = inflater.inflate(layout, null, false)
                assertEquals("layout/${name}_0", root.tag)
                val binding = build(root)
                assertSame(root, binding.root)
                binding.executePendingBindings()
                assertSame(binding, root.getTag(R.id.dataBinding))
            }.exceptionOrNull()?.let { "$name: $it" }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
