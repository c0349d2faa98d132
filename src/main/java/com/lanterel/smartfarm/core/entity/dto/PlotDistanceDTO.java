/*
 * Plain holder with no JSON annotation that pairs an elnoTorLocalId with a distance and a latitude
 * and longitude kept as strings. The id and the distance are primitives, so an unset instance
 * reports 0 and 0.0 rather than null.
 */
package com.lanterel.smartfarm.core.entity.dto;

public class PlotDistanceDTO
{
	public int elnoTorLocalId;
	public double distance;
	public String latitude;
	public String longitude;
	
	public double getDistance()
	{
		return distance;
	}
	
	public int getElnoTorLocalId()
	{
		return elnoTorLocalId;
	}
	
	public String getLatitude()
	{
		return latitude;
	}
	
	public String getLongitude()
	{
		return longitude;
	}
	
	public void setDistance(double distance)
	{
		this.distance = distance;
	}
	
	public void setElnoTorLocalId(int elnoTorLocalId)
	{
		this.elnoTorLocalId = elnoTorLocalId;
	}
	
	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}
	
	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}
	
	
	

}
