/*
 * Serializable pair of an integer id and a Jackson JsonNode, written only together through
 * updateData.
 */
package com.soldevan.trading.ui.viewtree.upload;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

public class ActionTreeRData implements Serializable {

    //在tree树表的Id
    private int hashCode;

    //在tree树表的JSONObject
    private JsonNode jsonObject;

    public int getHashCode() {
        return hashCode;
    }

    public JsonNode getJsonObject() {
        return jsonObject;
    }

    /**
     * The single writer for both fields, so the id and the node are always replaced as one pair.
     */
    public void updateData(int hashCode, JsonNode jsonObject) {
        this.hashCode = hashCode;
        this.jsonObject = jsonObject;
    }


}
