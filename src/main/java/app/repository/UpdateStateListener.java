package app.repository;

public interface UpdateStateListener
{
}
