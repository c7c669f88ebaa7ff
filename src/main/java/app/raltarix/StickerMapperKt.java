/*
 * Converts sticker-chest response objects into the app's model objects. toStickerStreaks walks one
 * streak response and maps its nested prize inline, including locations, category, media and
 * sticker, then maps the prize instance and the user stickers. Stickers go through toSticker,
 * while surprise boxes and prize media go through BindingAdapters helpers. A missing nested object
 * becomes null in the model, except prize media, which becomes an empty list; scalar values such
 * as ids, flags and state pass through unchanged.
 */
package app.raltarix;

import com.quaralio.lite_android.io.model.sticker_chest.Location;
import com.quaralio.lite_android.io.model.sticker_chest.Prize;
import com.quaralio.lite_android.io.model.sticker_chest.PrizeCategory;
import com.quaralio.lite_android.io.model.sticker_chest.PrizeInstance;
import com.quaralio.lite_android.io.model.sticker_chest.Sticker;
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;
import com.quaralio.lite_android.io.model.sticker_chest.UserSticker;
import com.quaralio.lite_android.io.response.sticker_chest.PrizeType;
import com.quaralio.lite_android.io.response.sticker_chest.StickerStreakStatus;

import app.BindingAdapters;
import app.sticker.response.LocationResponse;
import app.sticker.response.PrizeCategoryResponse;
import app.sticker.response.PrizeInstanceResponse;
import app.sticker.response.PrizeResponse;
import app.sticker.response.StickerResponse;
import app.sticker.response.StickerStreaksResponse;
import app.sticker.response.UserStickerResponse;
import d.a.a.z.e.surprise.SurpriseBoxResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class StickerMapperKt {
    public static final StickerStreaks toStickerStreaks(StickerStreaksResponse $this$toStickerStreaks) {
        // The receiver must be non-null, otherwise this check throws before anything is mapped.
        Intrinsics.checkNotNullParameter($this$toStickerStreaks, "$this$toStickerStreaks");
        Long id = $this$toStickerStreaks.getId();
        // Stays null when the response carries no prize.
        Prize prize = null;
        PrizeResponse prizeResponse = $this$toStickerStreaks.getPrize();
        if (prizeResponse != null) {
            Intrinsics.checkNotNullParameter(prizeResponse, "$this$toPrize");
            Long prizeId = prizeResponse.getId();
            Boolean active = prizeResponse.getActive();
            String description = prizeResponse.getDescription();
            String illustrationImageUrl = prizeResponse.getIllustrationImageUrl();
            String imageUrl = prizeResponse.getImageUrl();
            // Raw Iterable, cast to LocationResponse inside the loop; an element of another type
            // would throw ClassCastException while iterating.
            Iterable locations = prizeResponse.getLocations();
            ArrayList<Location> locationList = null;
            if (locations != null) {
                // The capacity only affects allocation. The list ends with one Location per
                // response element, in iteration order, and stays null when the response has no
                // locations.
                locationList = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(locations, 10));
                for (LocationResponse location : (Iterable<LocationResponse>) locations) {
                    Intrinsics.checkNotNullParameter(location, "$this$toLocation");
                    // Copies the fields one to one in the order the Location constructor expects,
                    // with no checks on the coordinates or codes.
                    locationList.add(new Location(location.getId(), location.getAddress(), location.getCity(), location.getCountryCode(), location.getLatitude(), location.getLongitude(), location.getName(), location.getPostalCode(), location.getStateCode()));
                }
            }
            String merchant = prizeResponse.getMerchant();
            String merchantImageUrl = prizeResponse.getMerchantImageUrl();
            String name = prizeResponse.getName();
            Boolean premium = prizeResponse.getPremium();
            PrizeCategoryResponse prizesCategory = prizeResponse.getPrizesCategory();
            PrizeCategory prizeCategory = null;
            if (prizesCategory != null) {
                Intrinsics.checkNotNullParameter(prizesCategory, "$this$toPrizeCategory");
                // Keeps only the category id and name.
                prizeCategory = new PrizeCategory(prizesCategory.getId(), prizesCategory.getName());
            }
            Iterable prizesMedia = prizeResponse.getPrizesMedia();
            ArrayList mediaList = null;
            if (prizesMedia != null) {
                mediaList = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(prizesMedia, 10));
                for (PrizeResponse.PrizesMedia media : (Iterable<PrizeResponse.PrizesMedia>) prizesMedia) {
                    mediaList.add(BindingAdapters.toPrizeMedia(media));
                }
            }
            // Unlike locations and user stickers, missing media becomes Kotlin's shared immutable
            // empty list instead of null, so Prize always receives a non-null media list.
            List media = mediaList != null ? mediaList : EmptyList.INSTANCE;
            Float rating = prizeResponse.getRating();
            Boolean recent = prizeResponse.getRecent();
            Integer reviewsCount = prizeResponse.getReviewsCount();
            Boolean trending = prizeResponse.getTrending();
            PrizeType type = prizeResponse.getType();
            Float value = prizeResponse.getValue();
            StickerResponse sticker = prizeResponse.getSticker();
            // The nested sticker is converted through toSticker only when present; otherwise the
            // Prize holds null for it.
            prize = new Prize(prizeId, active, description, illustrationImageUrl, imageUrl, locationList, merchant, merchantImageUrl, name, premium, prizeCategory, media, rating, recent, reviewsCount, trending, type, value, sticker != null ? toSticker(sticker) : null);
        }
        PrizeInstanceResponse prizeInstanceResponse = $this$toStickerStreaks.getPrizeInstance();
        PrizeInstance prizeInstance = null;
        if (prizeInstanceResponse != null) {
            Intrinsics.checkNotNullParameter(prizeInstanceResponse, "$this$toPrizeInstance");
            // Keeps only the instance id and claim url.
            prizeInstance = new PrizeInstance(prizeInstanceResponse.getId(), prizeInstanceResponse.getClaimUrl());
        }
        Iterable usersStickers = $this$toStickerStreaks.getUsersStickers();
        ArrayList<UserSticker> userStickerList = null;
        if (usersStickers != null) {
            userStickerList = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(usersStickers, 10));
            for (UserStickerResponse userSticker : (Iterable<UserStickerResponse>) usersStickers) {
                Intrinsics.checkNotNullParameter(userSticker, "$this$toUserSticker");
                SurpriseBoxResponse surpriseBox;
                StickerResponse sticker;
                // Each user sticker keeps its id; its surprise box and sticker are converted only
                // when non-null and otherwise passed as null.
                userStickerList.add(new UserSticker(userSticker.getId(),
                        (surpriseBox = userSticker.getSurpriseBox()) != null ? BindingAdapters.toSurpriseBox(surpriseBox) : null,
                        (sticker = userSticker.getSticker()) != null ? toSticker(sticker) : null));
            }
        }
        StickerStreakStatus state = $this$toStickerStreaks.getState();
        // The streak state passes through untouched, and userStickerList is null when the response
        // has no user stickers.
        return new StickerStreaks(id, prize, prizeInstance, state, userStickerList);
    }

    /**
     * Copies id, description, image url and name in that order, and throws through the parameter
     * check when the receiver is null.
     */
    public static final Sticker toSticker(StickerResponse $this$toSticker) {
        Intrinsics.checkNotNullParameter($this$toSticker, "$this$toSticker");
        return new Sticker($this$toSticker.getId(), $this$toSticker.getDescription(), $this$toSticker.getImageUrl(), $this$toSticker.getName());
    }
}
