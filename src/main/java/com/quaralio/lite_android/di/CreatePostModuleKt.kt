/*
 * Declares a Koin module that maps the create-post, check-in, media, video-crop and delete-post
 * screens to their view-model implementations and supplies the sources and interactors they depend
 * on. View models that take navigation arguments read them from Koin parameters, so callers must
 * pass the matching args object through parametersOf when requesting them. Every non-view-model
 * binding is a factory, so each get() builds a new instance and these bindings never reuse one.
 * Each get() is resolved by the declared parameter type and needs a matching binding in a loaded
 * module.
 */
package com.quaralio.lite_android.di

import app.BindingAdapters
import app.lite.core.repository.HabitSubcategorySource
import app.lite.core.repository.PlacesSource
import app.lite.core.repository.ReactionStore
import app.lite.core.repository.TeamMemberSource
import app.feed.usecase.GalleryDataSource
import app.feed.usecase.MediaStoreGalleryDataSource
import app.feed.usecase.PostPublisher
import app.feed.usecase.ReactionRemover
import app.feed.usecase.ReactionRemoverImpl
import app.remote.PostRepository
import app.createpost.CreatePostBottomSheetArgs
import app.createpost.PostComposeViewModel
import app.createpost.checkin.SearchViewModel
import app.createpost.edit.CropVideoFragmentArgs
import app.createpost.edit.CropVideoViewModel
import app.createpost.edit.CropVideoViewModelImpl
import app.dashboard.placeholder.FormViewModel
import app.createpost.location.ActionViewModel
import app.createpost.location.ActionViewModelImpl
import app.createpost.media.MediaViewModel
import app.createpost.media.MediaViewModelImpl
import app.createpost.navargs.PostViewModel
import app.createpost.tagemployees.EmployeeBaseViewModel
import app.createpost.tagemployees.EmployeeListViewModel
import app.feed.deleteedit.DeleteEditBottomSheetArgs
import app.feed.deleteedit.FeedEventViewModel
import app.feed.deletepost.DeletePostDialogArgs
import app.feed.deletepost.FeedEventsViewModel
import com.quaralio.lite_android.data_source.PostDataSourceImpl
import com.quaralio.lite_android.interactors.CreatePostInteractorImpl
import com.quaralio.lite_android.interactors.GetEmployeesInteractorImpl
import com.quaralio.lite_android.interactors.GetHabitsInteractorImpl
import com.quaralio.lite_android.interactors.PlacesInteractorImpl
import com.quaralio.lite_android.interactors.feed.DeletePostFromServerInteractorImpl
import com.quaralio.lite_android.ui.create_post.CreatePostViewModelImpl
import com.quaralio.lite_android.ui.create_post.check_in.CheckInViewModelImpl
import com.quaralio.lite_android.ui.create_post.photo_video.PhotoVideoViewModelImpl
import com.quaralio.lite_android.ui.create_post.write_post.WritePostViewModelImpl
import com.quaralio.lite_android.ui.feed.delete_edit.delete_post.DeletePostViewModelImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val createPostModule = module {

    // The destructured args come from the first Koin parameter, and resolving without a
    // CreatePostBottomSheetArgs fails when the view model is created. Only startDestination and
    // feedEvent from args.params reach the view model.
    viewModel<PostComposeViewModel> { (args: CreatePostBottomSheetArgs) ->
        CreatePostViewModelImpl(
            startDestination = args.params.startDestination,
            feedEvent = args.params.feedEvent,
            createPostInteractor = get(),
            appConfigDataSource = get(),
        )
    }

    viewModel<FormViewModel> {
        // Both dependencies are resolved by type at creation, so this view model takes no
        // navigation arguments.
        WritePostViewModelImpl(
            getMyProfileInteractor = get(),
            getEmployeesInteractor = get()
        )
    }

    viewModel<PostViewModel> {
        PhotoVideoViewModelImpl(
            getGalleryItemsInteractor = get(),
        )
    }

    viewModel<EmployeeBaseViewModel> {
        EmployeeListViewModel(
            getEmployeesInteractor = get()
        )
    }

    viewModel<SearchViewModel> {
        CheckInViewModelImpl(
            placesInteractor = get()
        )
    }

    // The args videos pass through BindingAdapters.mapVideos first, so the view model receives the
    // mapped result rather than args.videos itself.
    viewModel<CropVideoViewModel> { (args: CropVideoFragmentArgs) ->
        CropVideoViewModelImpl(
            selectedVideos = BindingAdapters.mapVideos(args.videos)
        )
    }

    viewModel<MediaViewModel> {
        // Has no constructor dependencies, so creating it needs no other binding.
        MediaViewModelImpl()
    }

    viewModel<ActionViewModel> {
        ActionViewModelImpl()
    }

    // Unlike the other entries, the requested type is the implementation itself, built only from
    // the feed event in the args params.
    viewModel<FeedEventViewModel> { (args: DeleteEditBottomSheetArgs) ->
        FeedEventViewModel(args.params.feedEvent)
    }

    //=========== Delete post == Start

    viewModel<FeedEventsViewModel> { (args: DeletePostDialogArgs) ->
        DeletePostViewModelImpl(
            feedEvent = args.feedEvent,
            deleteReactionFromServerInteractor = get(),
            deletePostFromServerInteractor = get()
        )
    }

    //=========== Delete post == End

    //=========== Dependency for create post-module

    factory<GalleryDataSource> {
        // androidContext() throws if Koin was started without an Android context, so this factory
        // only works after that context is registered.
        MediaStoreGalleryDataSource(androidContext())
    }

    factory<TeamMemberSource> {
        // Requests for TeamMemberSource yield this interactor, with a new instance for each
        // request.
        GetEmployeesInteractorImpl(
            dataSource = get(),
            preferencesProvider = get()
        )
    }

    factory<HabitSubcategorySource> {
        // All four arguments must have bindings, or building any consumer of
        // HabitSubcategorySource fails.
        GetHabitsInteractorImpl(
            habitsDataSource = get(),
            profileDataSource = get(),
            usersDataSource = get(),
            habitDao = get()
        )
    }

    factory<PlacesSource> {
        PlacesInteractorImpl(
            placesClient = get()
        )
    }

    // Each CreatePostViewModelImpl gets its own CreatePostInteractorImpl from this factory.
    factory<ReactionStore> {
        // The binding is typed as ReactionStore, so only requests for that type reach this
        // constructor.
        CreatePostInteractorImpl(
            appConfigDataSource = get(),
            createdPostsDataSource = get(),
            getMyProfileInteractor = get()
        )
    }

    factory<PostRepository> {
        // api is resolved by type, and this module does not bind that type.
        PostDataSourceImpl(
            api = get()
        )
    }
    factory<PostPublisher> {
        // Any consumer asking for PostPublisher receives this implementation, so changing it
        // affects all of them.
        DeletePostFromServerInteractorImpl(
            postDataSource = get(),
        )
    }

    factory<ReactionRemover> {
        // The single positional get() resolves the constructor's only argument by its declared
        // type.
        ReactionRemoverImpl(
            get(),
        )
    }
    //=========== Dependency for create post-module
}
