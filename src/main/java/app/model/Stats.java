/*
 * Serializable data holder for infected, cured and dead counts plus a date, all kept as strings
 * and mapped by Gson from short JSON keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Stats implements Serializable {

    @SerializedName("inf")
    public String infected;
    @SerializedName("cur")
    public String cured;
    @SerializedName("dea")
    public String dead;
    @SerializedName("dat")
    public String date;
}
