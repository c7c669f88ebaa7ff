/*
 * Builds the review prompter from a Play review manager made with the container's context, plus
 * one more dependency resolved by type.
 */
package com.quaralio.consumer.di

import android.content.Context
import app.feature.common.ReviewPrompter
import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.core.definition.Definition

val ReviewPrompterDefinition: Definition<ReviewPrompter> = {
    val context = get<Context>()

    ReviewPrompter(
        ReviewManagerFactory.create(context),
        get()
    )
}
