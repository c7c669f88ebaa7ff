package app.zenrofen.contribution;

import com.quaralio.consumer.ui.pile_on.ContributionItem;

import java.util.List;

import s1.p.c;

/**
 * Returns Object; the List<ContributionItem> type is carried only by the parameter's bound.
 */
public interface ContributionSource {
    Object getContributions(c<? super List<ContributionItem>> list);
}
