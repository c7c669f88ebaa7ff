package melronia.data;

import app.drawing.model.DailyDrawingWinners;

import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData;
import com.quaralio.consumer.ui.melronia.models.DailyDrawingStickers;
import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance;

import java.util.Date;
import java.util.List;

/**
 * Each fetch returns Object and takes a trailing s1.p.c argument typed by its result, so callers
 * cannot rely on a typed return value.
 */
public interface DailyDrawingApi {
    String getCountryCode();

    Object getWinners(Date date, String drawingId, s1.p.c<? super DailyDrawingWinners> continuation);

    Object getLeaderBoard(String drawingId, s1.p.c<? super List<LeaderBoardFeedInstance>> continuation);

    Object getDailyDrawingStickers(String drawingId, s1.p.c<? super List<DailyDrawingStickers>> continuation);

    Object getAllCountryTimeData(s1.p.c<? super List<CountryDailyDrawingTimeData>> continuation);

    Object getCountryTimeData(s1.p.c<? super CountryDailyDrawingTimeData> cont);
}
