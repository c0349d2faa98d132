package app.repository;

public interface Marker
{
}
