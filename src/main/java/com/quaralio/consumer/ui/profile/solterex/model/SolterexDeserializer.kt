/*
 * Builds SolterexData from a JSON object whose top-level traits, defaults and outfits sections are
 * each split into male and female. Categories and defaults are decoded by fresh Gson instances
 * using type tokens. Outfits are flattened by hand into one extra category per gender. A missing
 * key or a value that is not an object makes the chained asJsonObject calls throw instead of
 * returning partial data.
 */
package com.quaralio.consumer.ui.profile.solterex.model

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SolterexDeserializer : JsonDeserializer<SolterexData> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SolterexData {
        with(json.asJsonObject) {
            // The type tokens keep the generic list type at runtime, so Gson builds
            // SolterexCategory elements rather than untyped maps.
            val categoryTypeToken = object : TypeToken<MutableList<SolterexCategory?>?>() {}.type
            val solterexTypeToken = object : TypeToken<Solterex>() {}.type
            val traits = this["traits"].asJsonObject
            val defaults = this["defaults"].asJsonObject
            val outfits = this["outfits"].asJsonObject

            val maleCategoriesJson = traits["male"].asJsonObject["categories"]
            val femaleCategoriesJson = traits["female"].asJsonObject["categories"]
            val maleDefaultsJson = defaults["male"].asJsonObject
            val femaleDefaultsJson = defaults["female"].asJsonObject
            val maleOutFitJson = outfits["male"].asJsonObject
            val femaleOutFitJson = outfits["female"].asJsonObject

            // A new Gson is used here instead of context, so adapters registered alongside this
            // deserializer are not applied to categories or defaults.
            val maleCategoryList = Gson().fromJson<MutableList<SolterexCategory>>(
                maleCategoriesJson, categoryTypeToken
            )

            val femaleCategoryList = Gson().fromJson<MutableList<SolterexCategory>>(
                femaleCategoriesJson, categoryTypeToken
            )

            val maleDefault = Gson().fromJson<Solterex>(
                maleDefaultsJson, solterexTypeToken
            )

            val femaleDefault = Gson().fromJson<Solterex>(
                femaleDefaultsJson, solterexTypeToken
            )

            // Passing the list size as the order places the outfit category's order value right
            // after the count of trait categories. For example, four male categories give the male
            // outfit category order 4.
            val maleOutFit =
                parseOutfitCategory(maleOutFitJson, maleCategoryList.size)

            val femaleOutFit =
                parseOutfitCategory(femaleOutFitJson, femaleCategoryList.size)

            return SolterexData(
                maleGenderData = GenderSolterexData(
                    category = maleCategoryList,
                    default = maleDefault,
                    outFit = maleOutFit
                ),
                femaleGenderData = GenderSolterexData(
                    category = femaleCategoryList,
                    default = femaleDefault,
                    outFit = femaleOutFit
                )
            )
        }
    }

    /**
     * Flattens every brand's outfits into one option list, keeping brand order and then outfit
     * order within each brand. Only each outfit's integer id is kept. For example, brands whose
     * outfit ids are [7, 9] and [2] yield options 7, 9, 2. An empty brands array yields a category
     * with no options.
     */
    fun parseOutfitCategory(
        json: JsonObject,
        categoryOrder: Int
    ): SolterexCategory {
        return SolterexCategory(
            key = "outfit",
            options = json["brands"].asJsonArray.flatMap { brandObject ->
                brandObject.asJsonObject["outfits"].asJsonArray.map { outfitObject ->
                    Option(
                        value = outfitObject.asJsonObject["id"].asInt
                    )
                }
            },
            group = "outfit",
            order = categoryOrder
        )
    }
}
