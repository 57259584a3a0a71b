package solitude.threed.racing.car.lockscreen;

public final class AppConstants {
}
